/*
 * Shows the HTML page bundled at changes_description/description.html, supplying both a smartphone
 * layout and a popup layout to its adaptive popup base class, with a button that opens
 * RegistrationActivity.
 */
package com.telritec.vdn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.util.AssetsHelper;
import com.telritec.mobile.news.activity.AbstractAdaptivePopupActivity;
import com.telritec.mobile.news.activity.RegistrationActivity;
import com.telritec.mobile.news.vdn.R;

public class InfoEvolutionActivity extends AbstractAdaptivePopupActivity {
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PRESENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = (WebView) getMainView().findViewById(R.id.webView);
        // The asset folder is given as the base URL so relative links and images in the HTML
        // resolve inside changes_description; the page is read into a string first and loaded with
        // an explicit UTF-8 content type.
        webView.loadDataWithBaseURL("file:///android_asset/changes_description/", AssetsHelper.getStringFromAsset(getResources().getAssets(), "changes_description/description.html"), "text/html; charset=UTF-8", null, null);

        getMainView().findViewById(R.id.button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(view.getContext(), RegistrationActivity.class), RegistrationActivity.NAVIGATION_TYPE);
                    }
                });
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs the screen view to both analytics trackers every time the screen starts, so coming
        // back from registration logs it again.
        trackFirebaseEvent(R.string.analytics__infoEvolution__view, null);
        trackGAView(R.string.analytics__infoEvolution__view);
    }

    @Override
    public ActivityTheme getActivityTheme() {
        return ActivityTheme.DEFAULT;
    }

    @Override
    public int getActivityTitleResId() {
        return 0;
    }

    @Override
    public int getSmartphoneLayoutResId() {
        return R.layout.activity_info_evolution;
    }

    @Override
    public int getPopupLayoutResId() {
        // Layout used when the content is shown as a popup, alongside the smartphone layout above.
        return R.layout.include_info_evolution;
    }

    @Override
    public int getBackgroundColorResId() {
        return R.color.screen__bgColor;
    }

    @Override
    public boolean hasPopupContentScrollView() {
        return false;
    }

    @Override
    public boolean hasPopupDefaultPadding() {
        return false;
    }

    @Override
    protected boolean canDisplayDidomi() {
        return false;
    }
}
