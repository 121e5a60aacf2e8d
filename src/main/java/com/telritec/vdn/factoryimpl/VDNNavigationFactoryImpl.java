/*
 * Navigation rules for the VDN app: the wall activity is the main news screen, and the splash, the
 * PCG offer flow and the news menu all lead to it. Sections open either a locale screen or a
 * playlist screen depending on their template. Menu items for news, LAVDN, city search and alert
 * are built here, and any other key goes to the default factory. Several navigation methods cast
 * the activity to AbstractBaseActivity, so they require one.
 */
package com.telritec.vdn.factoryimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telritec.mobile.common.helper.ui.ActivityHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.activity.PCGActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.fr.activity.AlertActivity;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.activity.CitySearchActivity;
import com.telritec.vdn.activity.LAVDNActivity;
import com.telritec.vdn.activity.LocaleActivity;
import com.telritec.vdn.activity.PlaylistActivity;
import com.telritec.vdn.activity.WallActivity;

/**
 * Implémentation du custom navigation pour VDN
 */
public class VDNNavigationFactoryImpl extends DefaultNavigationFactoryImpl {

    @Override
    public MenuContext getMainMenuContext() {
        return MenuContext.NEWS;
    }

    @Override
    public Class getMainNewsActivity() {
        return WallActivity.class;
    }

    @Override
    public MenuItem getMenuItem(Context context, String item) {

        // Each branch compares a configured key string with item, and the first match wins;
        // because equals is called on the resource string, a null item falls through to the
        // default factory.
        if (context.getString(R.string.conf__menu__NEWS).equals(item)) {
            return new MenuItem(context, MenuContext.NEWS, WallActivity.class, R.string.menu_news, R.string.push__screen__news, R.drawable.ic_menu_news, true, null);
        } else if (context.getString(R.string.conf__menu__LAVDN).equals(item)) {
            return new MenuItem(context, MenuContext.LAVDN, LAVDNActivity.class, R.string.menu_lavdn, R.string.push__screen__lavdn, R.drawable.ic_menu_lavdn, true, null);
        }
        // City search
        else if (context.getString(com.telritec.mobile.news.fr.R.string.conf__menu__CITY_SEARCH).equals(item)) {
            // City search and alert take their keys, labels and icons from the FR library's R
            // class, and the same string resource is passed twice where the news entry passes two
            // different ones.
            return new MenuItem(context, MenuContext.CITY_SEARCH, CitySearchActivity.class, com.telritec.mobile.news.fr.R.string.menu_citySearch, com.telritec.mobile.news.fr.R.string.menu_citySearch, com.telritec.mobile.news.fr.R.drawable.ic_menu_citysearch, true, null);
        }
        // France Alerte
        else if (context.getString(com.telritec.mobile.news.fr.R.string.conf__menu__ALERT).equals(item)) {
            return new MenuItem(context, MenuContext.ALERT, AlertActivity.class, com.telritec.mobile.news.fr.R.string.menu_alert, com.telritec.mobile.news.fr.R.string.menu_alert, com.telritec.mobile.news.fr.R.drawable.ic_menu_alert, true, null);
        }
        else {
            return super.getMenuItem(context, item);
        }
    }

    // Navigation vers le Wall quand le splashscreen disparait
    @Override
    public void onSplashDisappear(final Activity activity) {
        // Unlike the other routes to the wall, this start keeps the existing task and goes through
        // ActivityHelper.startActivityFromRight.
        ActivityHelper.startActivityFromRight(activity, new Intent(activity, WallActivity.class));
    }

    // Navigation après vérification de l'offre spécifique pécégé
    @Override
    public void onPCGOfferVerified(Activity activity, boolean specificOffer) {
        // A specific offer leads to PCGActivity; otherwise the user goes straight to the wall with
        // a cleared task.
        if (specificOffer) {
            ((AbstractBaseActivity) activity).startActivity(new Intent(activity, PCGActivity.class), PCGActivity.NAVIGATION_TYPE);
        } else {
            startWallActivity(activity);
        }
    }

    // Navigation après acceptation/refus de l'offre spécifique pécégé
    @Override
    public void onPCGAOfferAccepted(Activity activity) {
        startWallActivity(activity);
    }

    // Navigation VDN à l'ouverture d'une section
    @Override
    public void onOpenSection(Activity activity, MenuContext menuContext, final DPISection section) {
        // section must be non-null. Locale-template sections open LocaleActivity with only their
        // feed and title as extras, and every other template opens PlaylistActivity with the whole
        // section as a Parcelable; the string extra keys must match those the receiving activity
        // reads.
        if (DPISection.Template.LOCALE == section.getTemplate()) {
            Intent intent = new Intent(activity, LocaleActivity.class);
            intent.putExtra("extra.feed", section.getFeed());
            intent.putExtra("extra.locale_title", section.getTitle());
            ((AbstractBaseActivity) activity).startActivity(intent, LocaleActivity.NAVIGATION_TYPE);
        } else {
            Intent intentTab = new Intent(activity, PlaylistActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra.section", section);
            // All three flags are false on this path.
            bundle.putBoolean("extra.is_all_large", false);
            bundle.putBoolean("extra.has_ranking", false);
            bundle.putBoolean("extra.load_only_from_cache", false);
            intentTab.putExtras(bundle);
            ((AbstractBaseActivity) activity).startActivity(intentTab, PlaylistActivity.NAVIGATION_TYPE);
        }
    }

    @Override
    public boolean onMenuNewsClicked(Activity activity) {
        startWallActivity(activity);
        // Returns true once the wall has been started.
        return true;
    }

    private void startWallActivity(Activity activity) {
        final Intent intent = new Intent(activity, WallActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the wall
        // becomes its only activity and back does not return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ((AbstractBaseActivity) activity).startActivity(intent, WallActivity.NAVIGATION_TYPE);
    }

    @Override
    public boolean onLogin(Activity activity, AuthenticationActivity.AuthenticationContext authenticationContext) {
        return false; // Pas de pop-in de login
    }
}
