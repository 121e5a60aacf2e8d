/*
 * Brings the app up in two stages. loadManagers, given the Application, initializes the
 * configurator and then each manager in a fixed sequence. startup, given an Activity, performs the
 * session work once per process. The static sIsInitialized flag keeps startup's body to a single
 * run, and nothing runs while canStart is false.
 */
package com.telritec.mobile.news.app;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.news.manager.LifeCycleManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;

public class AppManager
{
    public static String TAG = "AppManager";

    final static public boolean TESTING_MODE = false;

    /**
     * Process-wide and never reset here, so once startup has completed its body, later calls do
     * nothing.
     */
    static private boolean sIsInitialized = false;

    public static void loadManagers(@NonNull Application application)
    {
        // The configurator is initialized first, ahead of every manager in this sequence.
        AppConfigurator.init(application);

        FactoryManager.init();
        FactoryManager.initFortConsent();

        LifeCycleManager.getInstance().init(application);
        VolleyManager.getInstance().init(application);

        FontManager.init(application);
        ImageLoaderHelper.init(application);

        ArticlesManager.getInstance().init(application);
        FavoritesManager.init(application);
        DBNewspapersManager.init(application);

        DFPManager.init(application);

        NewspaperDownloadManager.init();
        // Runs after NewspaperDownloadManager.init, so the download manager is set up before ended
        // downloads are handled.
        NewspaperDownloadManager.handleDownloadsEnded(application);
    }

    public static void startup(@NonNull Activity activity, boolean eulaAccepted, boolean canStart)
    {
        // A call with canStart false leaves the flag unset, so a later call with canStart true
        // still runs the body. eulaAccepted is not read.
        if (!sIsInitialized && canStart)
        {
            SSOManager.updateServerTime(activity);

            // The profile is requested only for an authenticated user, with null as the second
            // argument.
            if (SSOManager.isAuthenticated(activity))
            {
                SSOManager.getProfile(activity, null);
            }

            ReplicaManager.init(activity);
            PreferencesManager.setPrefStartupCanDisplayNetworkNotAvailable(activity, true);

            // Set last, so the flag becomes true only after every step above has been issued.
            sIsInitialized = true;
        }
    }
}
