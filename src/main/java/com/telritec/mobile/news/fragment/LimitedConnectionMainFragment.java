/*
 * Shows a limited-connection dialog with a message from its arguments and an offer to disconnect
 * the account's other sessions. onCreateView reads the message, login and mail URL, and hides
 * sub-title and second-text sections that are empty. It then wires the close, disconnect, share
 * and support-FAQ views. When disconnectAllSessions reports success, it opens
 * LimitedConnectionInfoFragment in EMAIL_SENT mode with the same login and URL and dismisses
 * itself.
 */
package com.telritec.mobile.news.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.widget.FontTextView;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.manager.SSOManager;

public class LimitedConnectionMainFragment extends DialogFragment {

    /**
     * Argument keys read in onCreateView. A missing key only yields null, but the arguments bundle
     * itself must be set before the dialog is shown.
     */
    public static final String ARG__MESSAGE = "extra.message";
    public static final String ARG__LOGIN = "extra.login";
    public static final String ARG__URL_MAIL = "extra.url_mail";
    public static String TAG = LimitedConnectionMainFragment.class.getSimpleName();
    private TextView mTextViewSubTitle;
    private TextView mTextViewText1;
    private TextView mTextViewText2;
    private TextView mTextViewClose;
    /**
     * Divider between the two text blocks, hidden along with the second text.
     */
    private View mViewSeparator;
    private Button mButtonDisconnection;
    private Button mButtonShare;
    private FontTextView mFontTextViewAccountBlocked;

    private String mDisconnectionUrl;
    private String mMessage;
    private String mLogin;

    /**
     * Returns an instance with no arguments. Callers must add the message, login and URL before
     * showing it.
     */
    @NonNull
    public static LimitedConnectionMainFragment newInstance() {

        final LimitedConnectionMainFragment fragment = new LimitedConnectionMainFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_limited_connection_main, container);

        this.mTextViewSubTitle = (TextView) view.findViewById(R.id.textView_subTitle);
        this.mTextViewText1 = (TextView) view.findViewById(R.id.textView_text1);
        this.mTextViewText2 = (TextView) view.findViewById(R.id.textView_text2);
        this.mTextViewClose = (TextView) view.findViewById(R.id.textView_close);
        this.mViewSeparator = view.findViewById(R.id.view_line);
        this.mButtonDisconnection = (Button) view.findViewById(R.id.button);
        this.mButtonShare = (Button) view.findViewById(R.id.button_share);
        this.mFontTextViewAccountBlocked = (FontTextView) view.findViewById(R.id.textView_account_blocked);


        // A null message leaves the first text view empty.
        this.mMessage = this.getArguments().getString(LimitedConnectionMainFragment.ARG__MESSAGE);
        this.mLogin = this.getArguments().getString(LimitedConnectionMainFragment.ARG__LOGIN);
        this.mDisconnectionUrl = this.getArguments().getString(LimitedConnectionMainFragment.ARG__URL_MAIL);


        // The sub-title text comes only from the layout, so if it is empty the view is collapsed
        // with GONE.
        if (TextUtils.isEmpty(this.mTextViewSubTitle.getText())) {

            this.mTextViewSubTitle.setVisibility(View.GONE);
        }

        // When the second text is empty, tablets collapse the separator with GONE, while phones
        // use INVISIBLE so the separator still takes up its space.
        if (TextUtils.isEmpty(this.mTextViewText2.getText())) {

            if (AppHelper.isTablet(this.getActivity())) {

                this.mViewSeparator.setVisibility(View.GONE);
            } else {

                this.mViewSeparator.setVisibility(View.INVISIBLE);
            }

            this.mTextViewText2.setVisibility(View.GONE);
        }

        this.mTextViewText1.setText(this.mMessage);

        this.mTextViewClose.setOnClickListener(new LimitedConnectionMainFragment.OnCloseClickListener());
        this.mButtonDisconnection.setOnClickListener(new LimitedConnectionMainFragment.OnDisconnectAllCLickListener());
        // The share button exists only in some layouts.
        if (this.mButtonShare != null) {
            this.mButtonShare.setOnClickListener(new OnShareCLickListener(AppConfigurator.getReferencesTermsShare(this.getActivity())));
        }
        if (mFontTextViewAccountBlocked != null) {
            // ORing in the underline flag keeps the paint flags that are already set, such as
            // anti-aliasing.
            mFontTextViewAccountBlocked.setPaintFlags(mFontTextViewAccountBlocked.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Uses the second entry of the support FAQ array. If the array has zero or one entry,
            // the link is still underlined but gets no click listener.
            if (getResources().getStringArray(R.array.conf__references__support__faq).length > 1) {
                mFontTextViewAccountBlocked.setOnClickListener(new OnShareCLickListener(getResources().getStringArray(R.array.conf__references__support__faq)[1]));
            }
        }


        // A transparent window background means only the inflated layout is drawn.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    /**
     * Asks SSOManager to end all sessions for the stored login through the stored URL. A
     * non-success status leaves this dialog open with nothing else shown.
     */
    private class OnDisconnectAllCLickListener implements View.OnClickListener {

        @Override
        public void onClick(@NonNull final View view) {

            SSOManager.disconnectAllSessions(LimitedConnectionMainFragment.this.getActivity(), LimitedConnectionMainFragment.this.mDisconnectionUrl, LimitedConnectionMainFragment.this.mLogin, new Response.Listener<VolleyResult>() {

                @Override
                public void onResponse(@Nullable final VolleyResult result) {

                    if (VolleyResult.Status.SUCCESS == result.getStatus()) {

                        final LimitedConnectionInfoFragment fragment = LimitedConnectionInfoFragment.newInstance();

                        final Bundle bundle = new Bundle();
                        bundle.putString(LimitedConnectionInfoFragment.EXTRA_LOGIN, LimitedConnectionMainFragment.this.mLogin);
                        bundle.putString(LimitedConnectionInfoFragment.EXTRA_DISCONNECT_URL, LimitedConnectionMainFragment.this.mDisconnectionUrl);
                        // Passed as the enum name "EMAIL_SENT", which the info dialog turns back
                        // into the constant with BlocType.valueOf.
                        bundle.putString(LimitedConnectionInfoFragment.EXTRA_BLOCTYPE, String.valueOf(LimitedConnectionInfoFragment.BlocType.EMAIL_SENT));

                        fragment.setArguments(bundle);

                        // Uses the activity's manager, so the new dialog is not tied to this one.
                        // Nothing is shown if the fragment was detached before the response
                        // arrived.
                        final FragmentActivity activity = LimitedConnectionMainFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

                        // Shown under this class's TAG before this dialog is dismissed, so the
                        // user never sees a gap between the two dialogs.
                        fragment.show(fragmentManager.beginTransaction(), LimitedConnectionMainFragment.TAG);

                        LimitedConnectionMainFragment.this.dismiss();
                    }
                }
            });
        }
    }

    private class OnCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(@NonNull final View view) {

            LimitedConnectionMainFragment.this.dismiss();
        }
    }

    /**
     * Holds the URL chosen when the listener was attached: the share reference for the share
     * button, or the FAQ entry for the blocked-account link.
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
}
