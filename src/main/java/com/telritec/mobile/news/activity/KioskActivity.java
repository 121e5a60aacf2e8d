/*
 * Hosts KioskFragment in R.id.content_main as a screen opened with the MENU navigation type.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.newspaper.KioskFragment;

/**
 * The kiosk (the newspapers to read) as a screen of its own.
 */
public class KioskActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the fragment, so it is only added on the
        // first creation.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new KioskFragment()).commit();
        }
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
