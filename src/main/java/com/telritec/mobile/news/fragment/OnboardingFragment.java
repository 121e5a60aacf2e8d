/*
 * Displays one page of the onboarding pager, chosen by a position argument. Position 0 is the
 * intro, 5 is the welcome page, and any other position uses the tutorial layout with its own text
 * and image. onCreate reads the position, onCreateView inflates and fills the matching layout, and
 * the close controls finish the host activity. Each time the page is reported visible,
 * performTracking sends a Firebase event and a Google Analytics view keyed by the 1-based page
 * number. On a configuration change the fragment detaches and reattaches itself, so its view is
 * built again.
 */
package com.telritec.mobile.news.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;

public class OnboardingFragment extends AbstractVisibleFragment {

    /**
     * Page positions within the pager. VIEW_MENU is public, so code outside the class can refer to
     * the last tutorial page.
     */
    private static final int VIEW_INTRO = 0;
    private static final int VIEW_NEWSPAPER = 1;
    private static final int VIEW_NEWS = 2;
    private static final int VIEW_FAVORITES = 3;
    public static final int VIEW_MENU = 4;
    private static final int VIEW_WELCOME_VIEW = 5;

    private static final String ARG__POSITION = "arg.position";
    /**
     * Read once in onCreate and used by onCreateView and the tracking keys.
     */
    private int mPosition;


    //---------------------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------------------

    @NonNull
    public static OnboardingFragment newInstance(final int position) {

        final OnboardingFragment fragment = new OnboardingFragment();

        // Storing the position in the arguments lets it survive when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putInt(ARG__POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is missing, which selects the intro page.
        this.mPosition = this.getArguments().getInt(ARG__POSITION);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view;
        // Every position other than intro and welcome, including values outside 0–5, gets the
        // tutorial layout. Inflating with a null parent ignores the container's layout parameters.
        if (mPosition != VIEW_INTRO && mPosition != VIEW_WELCOME_VIEW) {

            view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_onboarding_tutorial, null);

        } else if (mPosition == VIEW_INTRO) {

            view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_onboarding_intro, null);

        } else {

            view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_onboarding_welcomeview, null);
        }

        // Looked up by ids that are shared across layouts. Only the tutorial cases below read
        // mTextView and mImageView.
        final TextView mTextView = (TextView) view.findViewById(R.id.textView);
        final ImageView mImageView = (ImageView) view.findViewById(R.id.imageView);
        final Button button = (Button) view.findViewById(R.id.button);

        switch (mPosition){
            case OnboardingFragment.VIEW_NEWS:

                mTextView.setText(getString(R.string.onboardingActivity__news_title));

                // Below API 24 (Nougat), the news page uses a separate image resource.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mImageView.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.onboarding_news_img));
                } else {
                    mImageView.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.onboarding_news));
                }

                break;

            case OnboardingFragment.VIEW_NEWSPAPER:

                mTextView.setText(getString(R.string.onboardingActivity__newspaper_title));

                mImageView.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.onboarding_newspaper));

                break;


            case OnboardingFragment.VIEW_FAVORITES:

                mTextView.setText(getString(R.string.onboardingActivity__favorites_title));

                mImageView.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.onboarding_favorites));

                break;

            case OnboardingFragment.VIEW_MENU:

                final ImageView close = (ImageView) view.findViewById(R.id.imageView_close_tutorial);

                mTextView.setText(getString(R.string.onboardingActivity__menu_title));

                mImageView.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.onboarding_home_page));

                // Only users with news access get the visible close icon and the "close" button
                // label. Both finish the activity. Other users keep the layout's defaults for
                // these views.
                if (SSOManager.hasNewsAccess(getActivity())) {
                    close.setVisibility(View.VISIBLE);
                    close.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnboardingFragment.this.getActivity().finish();
                        }
                    }));
                    button.setText(R.string.onboardingActivity__button_close);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnboardingFragment.this.getActivity().finish();
                        }
                    });
                }

                break;

            case OnboardingFragment.VIEW_WELCOME_VIEW:

                final ImageView closeWelcomeview = (ImageView) view.findViewById(R.id.imageView_close_welcomeview);
                final TextView textViewContinious = (TextView) view.findViewById(R.id.textView_continious);
                final Button buttonSubscription = (Button) view.findViewById(R.id.button_subscription);
                final TextView textViewOr = (TextView) view.findViewById(R.id.textView_or);
                final Button buttonLogin = (Button) view.findViewById(R.id.button_login);

                // Authenticated users don't see the login button or the "or" text between the two
                // choices.
                if (SSOManager.isAuthenticated(getActivity())){
                    buttonLogin.setVisibility(View.GONE);
                    textViewOr.setVisibility(View.GONE);
                }

                // The close icon and the continue text both end onboarding by finishing the host
                // activity.
                closeWelcomeview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        OnboardingFragment.this.getActivity().finish();
                    }
                });
                textViewContinious.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        OnboardingFragment.this.getActivity().finish();
                    }
                });

                break;
        }

        // Not retained across configuration changes, so the page is rebuilt from its arguments.
        this.setRetainInstance(false);
        return view;
    }

    @Override
    public void onFragmentVisibleToUser() {
        this.performTracking();
    }

    /**
     * Detaching destroys the view and attaching recreates it through onCreateView, so layouts and
     * drawables are reloaded for the new configuration. commitAllowingStateLoss lets this run even
     * after the state has been saved.
     */
    public void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        final FragmentManager manager = this.getFragmentManager();

        if (manager != null) {
            manager.beginTransaction().detach(this).commitAllowingStateLoss();
        }

        if (manager != null) {
            manager.beginTransaction().attach(this).commitAllowingStateLoss();
        }
    }

    //---------------------------------------------------------------------------------------------
    // Internal methods
    //---------------------------------------------------------------------------------------------

    private void performTracking() {

        //---------------------------------------------
        // Firebase
        //---------------------------------------------

        final Bundle mBundle = new Bundle();
        mBundle.putString(this.getString(R.string.analytics__events__screen_class), this.getString(R.string.analytics__onboarding__view));
        // The zero-based position is reported 1-based. For example, position 3 gives the title
        // "Onboarding page 4" and the key "/onboarding/4".
        mBundle.putString(this.getString(R.string.analytics__settings__param__title), String.format("Onboarding page %s", this.mPosition + 1));
        final String mKey = String.format("/onboarding/%s", this.mPosition + 1);
        mBundle.putString(this.getString(R.string.analytics__settings__param__url), mKey);
        mBundle.putString(this.getString(R.string.analytics__settings__param__hostname), PreferencesManager.getAnalyticsHostname(getActivity()));
        this.trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, mBundle);
        //---------------------------------------------
        // GoogleAnalytics
        //---------------------------------------------
        this.trackGAView(R.string.analytics__onboarding__view);
        // Sends the same page key used for the Firebase URL parameter.
        this.trackCustom(mKey);
    }


}
