/*
 * Sends sign up to the same kiosk-bridge login as AuthenticationActivity, but as a PUSH screen,
 * and finishes at once.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;

/**
 * Sign up: the app's sign-in screen, which also creates accounts, opens in its place (through the
 * kiosk bridge).
 */
public class RegistrationActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BridgeKioskFactory.getInstance().showLogin(this);
        // Finishing right after showLogin keeps this empty screen out of the back stack.
        finish();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
