/*
 * Signs the user in by having BridgeKioskFactory show the app's sign-in screen and then finishing
 * at once, so this screen never stays in the back stack.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;

/**
 * Sign in: the app's sign-in screen (through the kiosk bridge) opens in its place.
 */
public class AuthenticationActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PRESENT;

    /**
     * Where the sign in was asked from; its ordinal travels in extra.authentication_context.
     */
    public enum AuthenticationContext {
        /**
         * Only ordinals travel, so reordering these constants changes what a stored value means.
         */
        DEFAULT,
        MENU,
        PAYWALL,
        WALL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BridgeKioskFactory.getInstance().showLogin(this);
        // Finishing right after showLogin means going back from the sign-in screen skips this one.
        finish();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
