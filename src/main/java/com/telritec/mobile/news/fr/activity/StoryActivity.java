/*
 * Collects a story text and an optional phone number, then hands them, together with any media URI
 * received from the caller, to an email-sharing intent addressed to the configured contact, and
 * closes. The media URI is parsed once in onCreate from the EXTRA__MEDIA_URL string and remains
 * null when the extra is absent or empty. The soft keyboard is requested on onStart and dismissed
 * on onStop.
 */
package com.telritec.mobile.news.fr.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.SharingIntentHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.fr.R;

/**
 * Story activity
 */
public class StoryActivity extends AbstractBaseActivity {

    /**
     * Carries the media URI as a string, in the toString form AlertActivity sends.
     */
    public static final String EXTRA__MEDIA_URL = "extra.media_url";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    private EditText mEditTextContent;
    private EditText mEditTextPhoneNumber;
    private Uri mMediaUri;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View
        setMainView(R.layout.activity_story);

        final Button validate = (Button) findViewById(R.id.button_validate);
        final Button cancel = (Button) findViewById(R.id.button_cancel);

        mEditTextContent = (EditText) findViewById(R.id.editText_content);
        mEditTextPhoneNumber = (EditText) findViewById(R.id.editText_phone);

        // Each part of the chain is checked for null or emptiness, so opening without extras, as
        // the text-only story path does, leaves mMediaUri null.
        if (null != getIntent() && null != getIntent().getExtras() && !TextUtils.isEmpty(getIntent().getExtras().getString(EXTRA__MEDIA_URL))) {
            mMediaUri = Uri.parse(getIntent().getExtras().getString(EXTRA__MEDIA_URL));
        }

        drawToolbar(false, true, getString(R.string.activityTitle_storyActivity), null);

        validate.setOnClickListener(new OnValidateClickListener());
        cancel.setOnClickListener(new OnCancelClickListener());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Show keyboard
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEditTextContent, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Requests that the keyboard shown in onStart be hidden when the screen stops being
        // visible.
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromInputMethod(null, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Protected
    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    // Private
    private class OnValidateClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // The recipient list holds one address, read from AppConfigurator for the current
            // context.
            final String[] mail = new String[]{AppConfigurator.getReferencesContactEvent(v.getContext())};
            String content;

            // With an empty phone field the body is just the story text. Otherwise, story "Fire"
            // and phone "0600" give "Fire \n\n <label> : 0600", where label is the localized
            // phone-number string.
            if (TextUtils.isEmpty(mEditTextPhoneNumber.getText().toString())) {
                content = mEditTextContent.getText().toString();
            } else {
                content = String.format(getLocale(), "%s \n\n %s : %s", mEditTextContent.getText().toString(), getString(R.string.storyActivity_email_phone_number), mEditTextPhoneNumber.getText().toString());
            }

            SharingIntentHelper.shareEmail(StoryActivity.this, mail, getString(R.string.storyActivity_email_subject), content, mMediaUri);

            // Finishing right after handing off the email means returning from the mail app does
            // not land back on this form.
            finish();
        }

    }

    private class OnCancelClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(final View v) {
            finish();
        }

    }

}
