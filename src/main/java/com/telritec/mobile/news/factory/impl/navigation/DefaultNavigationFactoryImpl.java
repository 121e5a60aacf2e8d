package com.telritec.mobile.news.factory.impl.navigation;

import android.app.Activity;
import android.preference.Preference;

import com.telritec.mobile.news.factory.interfaces.INavigationFactory;

/**
 * No-op navigation hooks. Both selection callbacks return false, so the click is reported as not
 * handled, and the offer result is ignored.
 */
public class DefaultNavigationFactoryImpl implements INavigationFactory{

    @Override
    public boolean onKioskEditionSelected(Activity activity) {
        return false;
    }

    @Override
    public boolean onSettingsEditionSelected(Activity activity, Preference preference) {
        return false;
    }

    @Override
    public void onPCGOfferVerified(Activity activity, boolean offerVerified) {
        // Do nothing
    }
}
