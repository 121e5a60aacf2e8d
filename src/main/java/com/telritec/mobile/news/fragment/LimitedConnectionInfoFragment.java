/*
 * Shows a limited-connection dialog in one of three modes, chosen by the BlocType name in its
 * arguments. onCreateView reads the type, plus an optional login and disconnect URL. It inflates
 * the layout for that type, binds the views that layout contains and then calls displayBlocType to
 * fill in the title, text and button. The resend-mail link calls SSOManager.disconnectAllSessions
 * with the stored URL and login and closes the dialog when the result reports success. The dialog
 * also dismisses itself whenever it is paused.
 */
package com.telritec.mobile.news.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.widget.FontTextView;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.manager.SSOManager;

public class LimitedConnectionInfoFragment extends DialogFragment {

    /**
     * Argument keys. LimitedConnectionMainFragment fills all three when it opens this dialog after
     * a successful disconnect.
     */
    public static final String EXTRA_LOGIN = "extra.login";
    public static final String EXTRA_DISCONNECT_URL = "extra.disconnectUrl";
    public static final String EXTRA_BLOCTYPE = "extra.blocType";

    public static String TAG = LimitedConnectionInfoFragment.class.getSimpleName();

    /**
     * Copied from the arguments in onCreateView and sent back to disconnectAllSessions when the
     * resend link is tapped.
     */
    private String mDisconnectionUrl;
    /**
     * Also substituted into any text that contains %s, in displayText.
     */
    private String mLogin;

    private TextView mTextViewTitle;
    private TextView mTextViewText;
    private TextView mTextViewClose;
    private Button mButton;
    /**
     * The share, resend and footer views exist only in some layouts, so findViewById may leave
     * them null.
     */
    private FontTextView mFontTextViewShare;
    private FontTextView mFontTextViewResendMail;
    private FontTextView mFontTextViewFooter;

    private LimitedConnectionInfoFragment.BlocType mBlocType;

    /**
     * Returns an instance with no arguments. Callers must set a bundle containing EXTRA_BLOCTYPE
     * before showing it, because onCreateView reads that key without a check.
     */
    @NonNull
    public static LimitedConnectionInfoFragment newInstance() {

        final LimitedConnectionInfoFragment fragment = new LimitedConnectionInfoFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // The type travels as the enum constant's name, for example "EMAIL_SENT" built with
        // String.valueOf. valueOf parses it back and throws if the name is missing or unknown.
        this.mBlocType = LimitedConnectionInfoFragment.BlocType.valueOf((String) this.getArguments().getSerializable(LimitedConnectionInfoFragment.EXTRA_BLOCTYPE));

        final View view;
        // EMAIL_SENT and DISCONNECTED have their own layouts. DISCONNECT_ALL uses the default
        // layout.
        switch (this.mBlocType) {
            case EMAIL_SENT:

                view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_limited_connection_info_mail, container);
                break;

            case DISCONNECTED:

                view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_limited_connection_info_disconnected, container);
                break;

            default:

                view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_limited_connection_info, container);
                break;
        }

        // Login and URL are optional. When a key is absent the field stays null, and a null login
        // is printed as "null" if a text needs it.
        if (this.getArguments() != null) {

            if (this.getArguments().containsKey(LimitedConnectionInfoFragment.EXTRA_LOGIN)) {

                this.mLogin = this.getArguments().getString(LimitedConnectionInfoFragment.EXTRA_LOGIN);
            }

            if (this.getArguments().containsKey(LimitedConnectionInfoFragment.EXTRA_DISCONNECT_URL)) {

                this.mDisconnectionUrl = this.getArguments().getString(LimitedConnectionInfoFragment.EXTRA_DISCONNECT_URL);
            }
        }

        this.mTextViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        this.mTextViewText = (TextView) view.findViewById(R.id.textView);
        this.mTextViewClose = (TextView) view.findViewById(R.id.textViewClose);
        this.mFontTextViewShare = (FontTextView) view.findViewById(R.id.textView_share);
        this.mFontTextViewResendMail = (FontTextView) view.findViewById(R.id.textView_resend_mail);
        this.mFontTextViewFooter = (FontTextView) view.findViewById(R.id.mFontTextViewFooter);
        this.mButton = (Button) view.findViewById(R.id.button);

        // Only layouts that contain these links get listeners, hence the null checks.
        if (this.mFontTextViewShare != null) {
            this.mFontTextViewShare.setOnClickListener(new OnShareCLickListener(AppConfigurator.getReferencesTermsShare(this.getActivity())));
        }
        if (this.mFontTextViewResendMail != null) {
            this.mFontTextViewResendMail.setOnClickListener(new OnDisconnectAllCLickListener());
        }

        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Used without a null check, so every one of the three layouts must contain textViewClose.
        this.mTextViewClose.setOnClickListener(new LimitedConnectionInfoFragment.OnCloseClickListener());

        // Runs after all views are bound, because displayBlocType writes into the title, text,
        // button and close views.
        this.displayBlocType(this.mBlocType);

        return view;
    }

    @Override
    public void onPause() {
        // The dialog never outlives a pause: it is dismissed as soon as the host stops being in
        // the foreground.
        super.onPause();
        dismiss();
    }



    /**
     * Each mode sets a title, a body text and a button label from string resources, then wires the
     * main button. The close link is made visible only for DISCONNECTED and DISCONNECT_ALL.
     */
    private void displayBlocType(@NonNull final LimitedConnectionInfoFragment.BlocType blocType) {

        switch (blocType) {
            case EMAIL_SENT:

                this.displayTitle(this.getString(R.string.limitedConnectionInfoFragment__emailSent_title));
                this.displayText(this.getString(R.string.limitedConnectionInfoFragment__emailSent_text));
                this.displayButton(this.getString(R.string.limitedConnectionInfoFragment__emailSent_text_button));

                // In the email-sent mode the title is stretched to the full height of its parent.
                final ViewGroup.LayoutParams layoutParams = this.mTextViewTitle.getLayoutParams();

                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                this.mTextViewTitle.setLayoutParams(layoutParams);

                // In this mode the main button acts as the close button, so no separate close link
                // is revealed.
                this.mButton.setOnClickListener(new LimitedConnectionInfoFragment.OnCloseClickListener());

                break;

            case DISCONNECTED:

                this.displayTitle(this.getString(R.string.limitedConnectionInfoFragment__disconnected_title));
                this.displayText(this.getString(R.string.limitedConnectionInfoFragment__disconnected_text));
                this.displayButton(this.getString(R.string.limitedConnectionInfoFragment__disconnected_text_button));
                this.displayButtonClose();

                this.mButton.setOnClickListener(new LimitedConnectionInfoFragment.OnLoginClickListener());

                break;

            case DISCONNECT_ALL:

                this.displayTitle(this.getString(R.string.limitedConnectionInfoFragment__disconnectAll_title));
                this.displayText(this.getString(R.string.limitedConnectionInfoFragment__disconnectAll_text));
                this.displayButton(this.getString(R.string.limitedConnectionInfoFragment__disconnectAll_text_button));
                this.displayButtonClose();

                this.mButton.setOnClickListener(new LimitedConnectionInfoFragment.OnLoginClickListener());

                break;

            default:

                break;
        }
    }

    private void displayTitle(@Nullable final String title) {

        this.mTextViewTitle.setText(title);
    }

    /**
     * The raw string is set first so that the placeholder check reads the view's text. If it
     * contains %s, the login is formatted in and the result is parsed as HTML. For example, "Sent
     * to <b>%s</b>" with login "jo" shows "Sent to jo" with the name in bold.
     */
    private void displayText(@Nullable final String text) {

        this.mTextViewText.setText(text);

        if (this.mTextViewText.getText().toString().contains("%s")) {

            this.mTextViewText.setText(Html.fromHtml(String.format(text, this.mLogin)));
        }
    }

    private void displayButton(@Nullable final String text) {

        this.mButton.setText(text);
    }

    private void displayButtonClose() {

        this.mTextViewClose.setVisibility(View.VISIBLE);
    }

    /**
     * Ends all sessions for the stored login through the stored URL. Only a SUCCESS status closes
     * the dialog; any other status leaves it open.
     */
    private class OnDisconnectAllCLickListener implements View.OnClickListener {

        @Override
        public void onClick(@NonNull final View view) {

            SSOManager.disconnectAllSessions(LimitedConnectionInfoFragment.this.getActivity(), LimitedConnectionInfoFragment.this.mDisconnectionUrl, LimitedConnectionInfoFragment.this.mLogin, new Response.Listener<VolleyResult>() {

                @Override
                public void onResponse(@Nullable final VolleyResult result) {

                    if (VolleyResult.Status.SUCCESS == result.getStatus()) {

                        LimitedConnectionInfoFragment.this.dismiss();
                    }
                }
            });
        }
    }

    private class OnLoginClickListener implements View.OnClickListener {

        @Override
        public void onClick(@NonNull final View view) {
        }
    }

    /**
     * Shared by the close link and, in EMAIL_SENT mode, by the main button.
     */
    private class OnCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(@NonNull final View view) {

            LimitedConnectionInfoFragment.this.dismiss();
        }
    }

    /**
     * Keeps the share URL from AppConfigurator that is passed in when the listener is attached.
     */
    private class OnShareCLickListener implements View.OnClickListener {

        private final String url;

        public OnShareCLickListener(@NonNull final String url) {

            this.url = url;
        }

        @Override
        public void onClick(@Nullable final View view) {
        }
    }

    /**
     * Constants are passed as name strings and read back with valueOf, so renaming one breaks
     * every caller that builds the string.
     */
    public enum BlocType {

        EMAIL_SENT, DISCONNECT_ALL, DISCONNECTED;
    }
}
