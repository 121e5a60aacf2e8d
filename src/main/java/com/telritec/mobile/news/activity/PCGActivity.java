/*
 * Stands in for the subscription offer by starting the intent that BridgeKioskFactory builds for
 * the subscription screen, then finishing itself.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;

/**
 * The offer made to a user with a specific subscription: the app's subscription screen opens in
 * its place (through the kiosk bridge).
 */
public class PCGActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(BridgeKioskFactory.getInstance().getSubscriptionActivityIntent(this));
        // Finishing right away means leaving the subscription screen returns to the screen that
        // opened this one.
        finish();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
