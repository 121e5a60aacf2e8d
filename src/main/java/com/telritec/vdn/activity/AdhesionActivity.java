/*
 * Full-screen prompt that sends the user to registration, to authentication in the wall context,
 * or to InfoEvolutionActivity, each opened as a pushed screen. It also loads one sponsored native
 * ad into its container. The toolbar is kept and the hide and consent-display hooks both return
 * false. Each start records a view event through both tracking calls.
 */
package com.telritec.vdn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.activity.RegistrationActivity;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.vdn.R;

public class AdhesionActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMainView(R.layout.activity_adhesion);
        hideToolbar(false);
        setHomeAsUpEnabled(false);
        WindowHelper.setStatusBarColor(this, R.color.app_color);

        findViewById(R.id.button_registration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), RegistrationActivity.class), RegistrationActivity.NAVIGATION_TYPE);
            }
        });

        findViewById(R.id.button_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AuthenticationActivity.class);
                // The WALL constant round-trips through its name and valueOf, which yields the
                // same constant, so the extra is WALL's ordinal as an int. Reordering that enum
                // therefore changes the value sent.
                intent.putExtra("extra.authentication_context", AuthenticationActivity.AuthenticationContext.valueOf(AuthenticationActivity.AuthenticationContext.WALL.name()).ordinal());
                startActivity(intent, NavigationActivityType.PUSH);
            }
        });

        findViewById(R.id.imageView_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), InfoEvolutionActivity.class), InfoEvolutionActivity.NAVIGATION_TYPE);
            }
        });

        // Load native ad
        AdParams adParams = new AdParams(this, AdType.NATIVE_AD, AdPlacement.NATIVE_AD_SPONSOR);
        // Before loadAd is called, the ad is set up to go into container_advertising at full
        // screen width, with impression tracking on and the "/adhesion" context.
        adParams.setAdIndex(-1);
        adParams.setAdContainer((ViewGroup) findViewById(R.id.container_advertising));
        adParams.setContext("/adhesion");
        adParams.setImpressionEnabled(true);
        adParams.setHasFullScreenWidth(true);
        DFPManager.loadAd(adParams);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracking runs in onStart rather than onCreate, so each return to this screen counts as a
        // new view.
        trackFirebaseEvent(R.string.analytics__adhesion__view, null);
        trackGAView(R.string.analytics__adhesion__view);
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected boolean canDisplayDidomi() {
        return false;
    }

    @Override
    protected boolean canHideToolbar() {
        return false;
    }

}
