package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;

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

    /**
     * The menu entry of the app's home screen.
     */
    MenuContext getMainMenuContext();

    /**
     * The activity of the app's home screen.
     */
    Class getMainNewsActivity();

    /**
     * The menu entry that a configured menu key (conf__menu__*) stands for, or null.
     */
    MenuItem getMenuItem(Context context, String item);

    /**
     * Callback when the splash screen goes away: opens the first screen.
     */
    void onSplashDisappear(Activity activity);

    /**
     * Callback when the user accepted or refused the specific offer.
     */
    void onPCGAOfferAccepted(Activity activity);

    /**
     * Opens a section of the menu.
     */
    void onOpenSection(Activity activity, MenuContext menuContext, DPISection section);

    /**
     * Callback when the news entry of the menu is clicked.
     * @return boolean true if the click is handled, false otherwise
     */
    boolean onMenuNewsClicked(Activity activity);

    /**
     * Callback when a screen asks the user to sign in.
     * @return boolean true if the sign in is handled, false otherwise
     */
    boolean onLogin(Activity activity, AuthenticationActivity.AuthenticationContext authenticationContext);
}
