/*
 * Answers app-wide questions from configuration and developer preferences. Each isStage* check
 * reports staging when the configuration file names STAGE for that service or when the matching
 * developer-mode preference is on. A preference can therefore switch a production setting to
 * staging but never the reverse. The other methods read developer test flags, ask the menu
 * singleton about a kiosk context, store the configured base URL and look up the preferred news
 * edition.
 */
package com.telritec.mobile.news.helper.app;

import android.content.Context;

import com.telritec.mobile.common.manager.AppConfigurator;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;

/**
 * Utility to get basics specs about Application
 */
public class AppHelper {
    
    /**
     * Check whether the app is in a config stage or prod (default)
     */
    public static boolean isStageDPI(Context context) {
        // Environment comes from the common AppConfigurator, while the lookup uses the news app's
        // AppConfigurator of the same simple name, hence the full package path.
        return (AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentDPI(context)
                || PreferencesManager.isPrefDeveloperModeStageDPIEnabled(context));
    }
    
    public static boolean isStageReplica(Context context) {
        return (AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentReplica(context)
                || PreferencesManager.isPrefDeveloperModeStageReplicaEnabled(context));
    }
    
    public static boolean isStageSSO(Context context) {
        return (AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentSSO(context)
                || PreferencesManager.isPrefDeveloperModeStageSSOEnabled(context));
    }
    
    public static boolean isStageWallytags(Context context) {
        return (AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentWallyTags(context)
                || PreferencesManager.isPrefDeveloperModeStageWallyTagsEnabled(context));
    }
    
    public static boolean isStageDFP(Context context) {
        return (AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentDFP(context)
                || PreferencesManager.isPrefDeveloperModeStageDFPEnabled(context));
    }
    
    public static boolean isGoogleAdsTestingEnabled(Context context) {
        return PreferencesManager.isPrefDeveloperModeGoogleAdsTestingEnabled(context);
    }
    
    public static boolean isViewPayTestingEnabled(Context context) {
        return PreferencesManager.isPrefDeveloperModeViewPayTestingEnabled(context);
    }
    
    /**
     * Only the menu held by the MenuManager singleton decides the answer; the context plays no
     * part.
     */
    public static boolean hasKiosk(Context context) {
        return MenuManager.getInstance().hasMenuContext(MenuContext.KIOSK);
    }
    
    public static void updateDefaultRegion(Context context) {
        // The same configured base URL is written as both the production and the staging
        // preference, and then the daily newspaper info cache is refreshed.
        PreferencesManager.setPrefConfigBaseUrlProd(context, com.telritec.mobile.news.app.AppConfigurator.getBaseUrl());
        PreferencesManager.setPrefConfigBaseUrlStage(context, com.telritec.mobile.news.app.AppConfigurator.getBaseUrl());
        ReplicaManager.updateDailyNewspaperInfoCache(context);
    }

    /**
     * The edition of the news that the user prefers (AppConfigurator's edition preference), or
     * null when it is none of the news menu's.
     */
    public static NewsEdition getCurrentNewsEdition(Context context) {
        String editionId = com.telritec.mobile.news.app.AppConfigurator.getEditionPref();
        for (NewsEdition edition : com.telritec.mobile.news.app.AppConfigurator.getNewsMenu(context)) {
            // Editions without an id are skipped, and a null preference matches none because
            // equals(null) is false; the first edition whose id matches wins.
            if (edition.getId() != null && edition.getId().equals(editionId)) {
                return edition;
            }
        }
        // Reached when the preference names no edition in the news menu, including when the menu
        // is empty.
        return null;
    }
}
