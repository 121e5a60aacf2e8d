/*
 * Provides a default navigation factory in which the four boolean hooks return false, reporting
 * the event as not handled, and the two offer callbacks do nothing. The home screen is fixed to
 * the kiosk menu context and KioskActivity. onSplashDisappear opens whatever getMainNewsActivity
 * returns, so overriding that getter in a subclass also changes where the splash leads.
 * onOpenSection opens only web-view sections.
 */
package com.telritec.mobile.news.factory.impl.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.activity.KioskActivity;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.interfaces.INavigationFactory;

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

    @Override
    public MenuContext getMainMenuContext() {
        return MenuContext.KIOSK;
    }

    @Override
    public Class getMainNewsActivity() {
        return KioskActivity.class;
    }

    /**
     * No menu entry of its own: the app's factory names them.
     */
    @Override
    public MenuItem getMenuItem(Context context, String item) {
        return null;
    }

    @Override
    public void onSplashDisappear(Activity activity) {
        // Going through getMainNewsActivity instead of naming KioskActivity keeps the splash
        // target tied to that getter; this method does not finish the splash activity.
        activity.startActivity(new Intent(activity, getMainNewsActivity()));
    }

    @Override
    public void onPCGAOfferAccepted(Activity activity) {
        // Do nothing
    }

    /**
     * Opens the section's feed in a web view when the section is a web page; other sections need
     * the app's factory.
     */
    @Override
    public void onOpenSection(Activity activity, MenuContext menuContext, DPISection section) {
        // A null or any other template compares unequal, so nothing is opened for it; a null
        // section, however, throws here.
        if (DPISection.Template.WEBVIEW == section.getTemplate()) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The web view receives the section title under extra.activity_title and the section's
            // feed as the page address under extra.url.
            bundle.putString("extra.activity_title", section.getTitle());
            bundle.putString("extra.url", section.getFeed());
            // The start below casts the activity to AbstractBaseActivity, so a web-view section
            // opened from any other activity throws ClassCastException.
            intent.putExtras(bundle);
            ((AbstractBaseActivity) activity).startActivity(intent, WebViewActivity.NAVIGATION_TYPE);
        }
    }

    @Override
    public boolean onMenuNewsClicked(Activity activity) {
        return false;
    }

    @Override
    public boolean onLogin(Activity activity, AuthenticationActivity.AuthenticationContext authenticationContext) {
        return false;
    }
}
