package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.preference.Preference;

/**
 * The selection callbacks return true when they consume the click. DefaultNavigationFactoryImpl
 * always returns false and ignores the offer status.
 */
public interface INavigationFactory {

    /**
     * Callback when an editions is selected
     * @param activity
     * @return boolean true if the click for the activity is handled, false otherwise
     */
    public boolean onKioskEditionSelected(Activity activity);

    /**
     * Callback when editions preference item is selected
     * @param activity
     * @param clicked
     * @return boolean true if the click for the activity is handled, false otherwise
     */
    public boolean onSettingsEditionSelected(Activity activity, Preference clicked);

    /**
     * Callback if the pcg offer has been verified
     * @param activity
     * @param status
     */
    void onPCGOfferVerified(Activity activity, boolean status);

}
