/*
 * Declares the push-notification operations the app calls: setup from a Context, system-level and
 * app-level enable states, and subscribing to or leaving topic lists by channel tag. It also
 * covers storing those lists locally and syncing them with Airship, two navigation flags, a debug
 * log entry point and updates to dated device attributes.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.entity.DPIPushsList;
import com.telritec.mobile.news.entity.menu.NewsEdition;

import java.util.Date;
import java.util.List;

public interface IPushManagerFactory {

    void init(Context context);

    void setNamedUserId(final String userId);

    boolean isPushsSystemEnabled(final Context context);

    boolean isPushsApplicationEnabled(final Context context);

    void setSystemPushsEnabled(final Context context, final boolean enabled);

    void enablePushs(final Context context, final boolean enabled);

    void initThematicsPushs(final Activity activity, final NewsEdition notNullFavoriteEdition);

    void subscribeToFavoritePushListEdition(final Context context, final NewsEdition newFavoriteEdition);

    void unsubscribeToAllPushsLists(final Context activity);

    void subscribeToPushsList(final String channelTag);

    void unsubscribeToPushsList(final String channelTag);

    void savePushsListsInLocal(final Context context, final List<DPIPushsList> pushsLists);

    List<DPIPushsList> getLocalPushsLists(final Context context);

    void synchronizePushsListsWithAirship(final Context context);

    /**
     * The caller passes its own IAirshipManager here as a callback whose single method is onReset.
     */
    void resetPushs(final Activity activity, final IAirshipManager airshipManager);

    /**
     * This getter and setter share the flag that decides whether normal navigation is skipped at
     * startup.
     */
    boolean byPassNormalNavigationAtStartup();

    void setByPassNormalNavigationAtStartup(boolean bypass);

    boolean isApplicationOpened();

    /**
     * Takes no value, so callers can only mark the application as opened; isApplicationOpened
     * reads that state.
     */
    void setIsApplicationOpened();

    void log(String debugLog);

    void updateCustomAttributesWithDate(Context context, String deviceInfoKey, Date todayDate);

    public static interface IAirshipManager {
        void onReset();
    }

    void checkSystemNotificationsState(Activity activity);

    void updateStatusCredentialAttributes(Context context);
}
