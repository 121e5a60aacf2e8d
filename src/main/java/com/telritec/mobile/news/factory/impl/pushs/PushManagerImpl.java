/*
 * Bridges the app's push-notification settings and the Urban Airship SDK (UAirship). init sends
 * the login identity and profile attributes to the named user and tags the channel as a
 * Google-platform device. Enable flags are cached in PreferencesManager and mirrored to the SDK.
 * Thematic push lists are fetched asynchronously from DPIDataProvider, saved through
 * PreferencesManager, and then replayed to the channel by synchronizePushsListsWithAirship. Each
 * subscription change is written twice: as a tag in TAG_GROUP_THEMATIC_PUSH and as a channel
 * attribute named after the list id.
 */
package com.telritec.mobile.news.factory.impl.pushs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.android.AndroidSettingsHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.DPIPushsList;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.tracking.AnalyticsHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.UserManager;
import com.telritec.mobile.news.webservice.dataprovider.DPIDataProvider;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PushManagerImpl implements IPushManagerFactory {

    protected static final String TAG = PushManagerImpl.class.getSimpleName();
    public static String DEVICE_INFO_KEY_LAST_DOWNLOAD_PAPER = "lastDownloadPaper";
    public static String DEVICE_INFO_KEY_LAST_SEARCH = "lastSearch";
    public static String DEVICE_INFO_KEY_LAST_NOTIFICATION = "lastNotification";
    public static String DEVICE_INFO_KEY_LAST_SAVE_ARTICLE = "lastSaveArticle";
    public static String DEVICE_INFO_KEY_LAST_ALERT = "lastAlert";
    private static String DEVICE_INFO_KEY_USER_STATUS = "userStatus";
    private static String DEVICE_INFO_KEY_USER_ROLE = "userRole";
    private static String DEVICE_INFO_KEY_USER_ID = "userId";
    private static String DEVICE_INFO_KEY_USER_ANONYMOUS_ID = "anonymousId";
    private static String DEVICE_INFO_KEY_USER_BIRTHDATE = "userBirthdate";
    private static String DEVICE_INFO_KEY_USER_NEWSLETTERS_OPTIN = "userNewslettersOptin";
    private static String DEVICE_INFO_KEY_USER_NEWSLETTERS = "userNewsletters";
    private static String DEVICE_INFO_KEY_USER_EDITION_PREF = "userEditionPref";
    /**
     * The key is isHuawei, and init writes the text "false" to it, so its value is a boolean as a
     * string rather than a platform name.
     */
    private static String DEVICE_INFO_KEY_USER_PLATFORM = "isHuawei";

    private static String DEVICE_INFO_PLATFORM_GOOGLE = "google";
    private static String DEVICE_INFO_PLATFORM_HUAWEI = "huawei";

    /**
     * Tag group holding one tag per subscribed thematic push list id.
     */
    public static String TAG_GROUP_THEMATIC_PUSH = "notification-group";
    public static String TAG_GROUP_PLATFORM = "android-platform";
    /**
     * These are static, so they are shared by every PushManagerImpl instance, including one
     * created again through the factory, and they only reset with the process.
     */
    private static boolean mIsApplicationOpened = false;
    private static boolean mByPassNormalNavigationAtStartup = false;

    public PushManagerImpl() {

    }

    @Override
    public void init(final Context context) {

        log("SDK - init()");
        log("SDK - Login Id:" + UserManager.getLoginId(context));
        // Associates the channel with the login id before the named-user attributes below are
        // edited. A null or empty id clears the named user instead.
        setNamedUserId(UserManager.getLoginId(context));
        UAirship.shared().getNamedUser().editAttributes()
                .setAttribute(DEVICE_INFO_KEY_USER_ID, UserManager.getLoginId(context))
                .setAttribute(DEVICE_INFO_KEY_USER_ANONYMOUS_ID, UserManager.getAnonymousId(context))
                .setAttribute(DEVICE_INFO_KEY_USER_BIRTHDATE, UserManager.getBirthDay(context))
                .setAttribute(DEVICE_INFO_KEY_USER_NEWSLETTERS_OPTIN, UserManager.isSubscribeToOneNewsletters(context) + "")
                .setAttribute(DEVICE_INFO_KEY_USER_NEWSLETTERS, UserManager.getNewsLettersList(context))
                .apply();

        // The edition preference is written only when one is stored. Otherwise the value
        // previously sent to the named user is left unchanged.
        if (PreferencesManager.getPrefSSOEditionId(context) != null)
            UAirship.shared().getNamedUser().editAttributes().setAttribute(DEVICE_INFO_KEY_USER_EDITION_PREF, PreferencesManager.getPrefSSOEditionId(context)).apply();

        updateStatusCredentialAttributes(context);
        // The device is always reported as non-Huawei: isHuawei is set to "false", and the
        // android-platform tag group has huawei removed and google added.
        UAirship.shared().getNamedUser().editAttributes().setAttribute(DEVICE_INFO_KEY_USER_PLATFORM, "false").apply();
        UAirship.shared().getChannel().editTagGroups()
                .removeTag(TAG_GROUP_PLATFORM, DEVICE_INFO_PLATFORM_HUAWEI)
                .addTag(TAG_GROUP_PLATFORM, DEVICE_INFO_PLATFORM_GOOGLE)
                .apply();
    }

    @Override
    public void setIsApplicationOpened() {
        log("SDK - setIsApplicationOpened()");
        mIsApplicationOpened = true;
    }

    @Override
    public boolean isApplicationOpened() {
        log("SDK - isApplicationOpened() : " +mIsApplicationOpened);
        return mIsApplicationOpened;
    }

    @Override
    public void setByPassNormalNavigationAtStartup(boolean aByPassNormalNavigationAtStartup) {
        log(String.format("SDK - setByPassNormalNavigationAtStartup() : %b",aByPassNormalNavigationAtStartup));
        mByPassNormalNavigationAtStartup = aByPassNormalNavigationAtStartup;
    }

    @Override
    public boolean byPassNormalNavigationAtStartup() {
        log("SDK - byPassNormalNavigationAtStartup()");
        return mByPassNormalNavigationAtStartup;
    }

    @Override
    public void setNamedUserId(String userId) {
        // Null and "" both clear the named user by passing null to the SDK. Any other value, even
        // " ", is sent as-is.
        if (userId != null && !userId.equals("")) {
            UAirship.shared().getNamedUser().setId(userId);
        } else {
            UAirship.shared().getNamedUser().setId(null);
        }
    }

    @Override
    public boolean isPushsSystemEnabled(Context context) {
        // This is the Android-level notification permission, independent of the in-app toggle read
        // by isPushsApplicationEnabled.
        boolean isEnabled = AndroidSettingsHelper.isSystemNotificationsEnabled(context);
        log(String.format("Pushs - isPushsSystemEnabled() : %b", isEnabled));
        return isEnabled;
    }

    @Override
    public boolean isPushsApplicationEnabled(Context context) {
        boolean isEnabled = PreferencesManager.isPrefPushsApplicationEnabled(context);
        log(String.format("Pushs - isPushsApplicationEnabled() : %b", isEnabled));

        return isEnabled;
    }

    @Override
    public void checkSystemNotificationsState(Activity activity) {
        // The cached value is what was last stored by setSystemPushsEnabled.
        boolean cachedPushSystemStatus = PreferencesManager.isPrefPushsSystemEnabled(activity);
        boolean currentPushSystemStatus = isPushsSystemEnabled(activity);

        log(String.format("Pushs - checkSystemNotificationsState() : [Cached value: %b] [Current value: %b]", cachedPushSystemStatus, currentPushSystemStatus));

        // Detects changes made in Android settings since the last check. For example, cached false
        // and current true updates the cache and calls resetPushs to re-enable and re-subscribe.
        // Cached true and current false only updates the cache; no list is unsubscribed.
        if (cachedPushSystemStatus != currentPushSystemStatus) {
            // update cached value of pushs system status
            setSystemPushsEnabled(activity, currentPushSystemStatus);

            // reload if system is enabled
            if (currentPushSystemStatus) {
                // With a null manager, no onReset callback follows the reset.
                resetPushs(activity, null);
            }
        }
    }

    @Override
    public void setSystemPushsEnabled(final Context context, boolean enabled) {
        log(String.format("Pushs - setSystemPushsEnabled() : %b", enabled));
        // Only the cached flag changes here; the SDK is not touched.
        PreferencesManager.setPrefPushsSystemEnabled(context, enabled);
    }

    @Override
    public void enablePushs(Context context, boolean enabled) {
        // Keeps three states in step: the app preference, user notifications in the push SDK, and
        // in-app automation.
        log(String.format("Pushs - enablePush() : %b", enabled));
        PreferencesManager.setPrefPushsApplicationEnabled(context, enabled);
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enabled);
        InAppAutomation.shared().setEnabled(enabled);
    }

    @Override
    public void initThematicsPushs(Activity activity, final NewsEdition newsEdition) {

        log("Thematics pushs - initThematicsPushs()");
        final int oldVersion = 1;
        // The callback runs when the request completes. On a failed status or an empty list it
        // does nothing, leaving stored lists and channel tags as they were.
        DPIDataProvider.getThematicsPushsLists(activity, oldVersion, result -> {
            // check result
            if (VolleyResult.Status.SUCCESS == result.getStatus()) {
                List<DPIPushsList> pushsListsFromDPI = result.getList();

                if (CollectionUtils.isNotEmpty(pushsListsFromDPI)) {
                    // Becomes false as soon as any stored list is found. It stays true only when
                    // nothing was saved yet, which triggers the favorite-edition subscription
                    // below.
                    boolean existingPrefPushsListIsNull = true;

                    // loop to keep previous value of 'isSubscribed'
                    for (DPIPushsList dpiPushsListFromDPI: pushsListsFromDPI) {

                        // keep previous value of 'isSubscribed'
                        List<DPIPushsList> pushsListsFromPref = PreferencesManager.getPrefPushsLists(activity);
                        // The stored list is re-read for every server item. Nothing is written
                        // inside the loop, so each read gives the same content.
                        if (CollectionUtils.isNotEmpty(pushsListsFromPref)) {
                            existingPrefPushsListIsNull = false;
                            for (DPIPushsList dpiPushsListFromPref: pushsListsFromPref) {
                                // Copies the saved flag onto the server item with the same id. For
                                // example, saved [A:true] and server [A, B] gives A true and B
                                // with the flag it came with. Saved lists missing from the server
                                // response are dropped when the merged list is saved.
                                if (dpiPushsListFromDPI.getId().equals(dpiPushsListFromPref.getId())) {
                                    dpiPushsListFromDPI.setSubscribed(dpiPushsListFromPref.isSubscribed());
                                }
                            }
                        }
                    }

                    // Must run before the favorite subscription and the sync, because both read
                    // the list back from preferences.
                    savePushsListsInLocal(activity, pushsListsFromDPI);

                    // If there is no Local save of PrefDPIPushsLists, we have to add FavoritePushListEdition like a subscription
                    if (existingPrefPushsListIsNull) {
                        subscribeToFavoritePushListEdition(activity, newsEdition);
                    }

                    // Replays every saved flag, unsubscribes included, so channel tags match the
                    // merged list.
                    synchronizePushsListsWithAirship(activity);
                }
            }
        });
    }

    @Override
    public void resetPushs(final Activity activity, final IAirshipManager airshipManager) {
        log("Thematics pushs - resetPushs()");
        // Forces app-level pushes on before fetching, whatever the previous preference was.
        enablePushs(activity, true);

        final int oldVersion = 1;
        DPIDataProvider.getThematicsPushsLists(activity, oldVersion, result -> {
            // check result
            if (VolleyResult.Status.SUCCESS == result.getStatus()) {
                List<DPIPushsList> pushsListsFromDPI = result.getList();

                if (CollectionUtils.isNotEmpty(pushsListsFromDPI)) {

                    // Unlike initThematicsPushs, saved flags are not merged, so the server's flags
                    // replace the stored subscriptions.
                    savePushsListsInLocal(activity, pushsListsFromDPI);

                    // Passing the current edition as the old one means the same id is first
                    // unsubscribed and then subscribed in the same loop pass. The list therefore
                    // ends subscribed.
                    subscribeToFavoritePushListEdition(activity, AppHelper.getCurrentNewsEdition(activity));

                    synchronizePushsListsWithAirship(activity);

                    // Reached only after a successful request that returned a non-empty list.
                    if (airshipManager != null) {
                        airshipManager.onReset();
                    }
                }
            }
        });
    }

    @Override
    public List<DPIPushsList> getLocalPushsLists(final Context context) {
        log("Thematics pushs - getLocalPushsLists()");
        return PreferencesManager.getPrefPushsLists(context);
    }

    @Override
    public void savePushsListsInLocal(final Context context, List<DPIPushsList> listPushsLists) {
        log("Thematics pushs - savePushsListsInLocal()");

        // logs
        for (DPIPushsList pushs: listPushsLists) {
            log(String.format("Thematics pushs - savePushsListsInLocal()\t\t %s", pushs.toString()));
        }

        PreferencesManager.setPrefPushsLists(context, listPushsLists);
    }

    @Override
    public void synchronizePushsListsWithAirship(Context context) {
        log("Thematics pushs - synchronizePushsListsWithAirship()");

        // get pushs from local
        List<DPIPushsList> listPushsLists = getLocalPushsLists(context);

        // check pushs
        if (CollectionUtils.isNotEmpty(listPushsLists)) {

            // The builders only feed the two log lines. Each id is followed by ", ", so the text
            // ends with a trailing separator, e.g. "a, b, ".
            StringBuilder subscribedList = new StringBuilder();
            StringBuilder unsubscribedList = new StringBuilder();

            // subscribe or unsubscribe
            for (DPIPushsList pushs: listPushsLists) {
                // Each list gets an explicit subscribe or unsubscribe, so the channel matches the
                // saved flags whatever tags it had before.
                if (pushs.isSubscribed()) {
                    subscribeToPushsList(pushs.getId());
                    subscribedList.append(String.format("%s, ", pushs.getId()));
                }
                else {
                    unsubscribeToPushsList(pushs.getId());
                    unsubscribedList.append(String.format("%s, ", pushs.getId()));
                }
            }

            log(String.format("Thematics pushs - synchronizePushsListsWithAirship()\t\t[subscribe list: %s]", subscribedList.toString()));
            log(String.format("Thematics pushs - synchronizePushsListsWithAirship()\t\t[unsubscribe list: %s]", unsubscribedList.toString()));
        }
    }

    @Override
    public void subscribeToFavoritePushListEdition(final Context context, NewsEdition oldNewsEdition) {
        // The edition to subscribe is the app's current one; the argument only names the edition
        // to unsubscribe.
        NewsEdition currentNewsEdition = AppHelper.getCurrentNewsEdition(context);

        if (currentNewsEdition != null) {
            // A current push list id of "0" skips every change, including unsubscribing the old
            // edition.
            if (!currentNewsEdition.getPushListId().equals("0")) {
                List<DPIPushsList> listPushsLists = getLocalPushsLists(context);

                if (CollectionUtils.isNotEmpty(listPushsLists)) {
                    List<NewsEdition> listEdition = AppConfigurator.getNewsMenu(context);
                    // Only ids that appear as a push list id in the configured news menu are
                    // touched. If the menu repeats an id, the calls for it repeat too.
                    for (NewsEdition newsEdition : listEdition) {
                        String editionId = newsEdition.getPushListId();
                        for (DPIPushsList pushs : listPushsLists) {
                            // For example, old "12" and current "15", both in the menu, with saved
                            // [12:true, 15:false]. List 12 is set false and unsubscribed, and 15
                            // is set true and subscribed.
                            if (oldNewsEdition != null && oldNewsEdition.getPushListId().equals(editionId)) {
                                log(String.format("Thematics pushs - subscribeToFavoritePushListEdition() [old = %s] [new = %s] ", oldNewsEdition.getPushListId(), currentNewsEdition.getPushListId()));
                                if (oldNewsEdition.getPushListId().equals(pushs.getId())) {
                                    pushs.setSubscribed(false);
                                    unsubscribeToPushsList(oldNewsEdition.getPushListId());
                                }
                            }

                            if (currentNewsEdition.getPushListId().equals(editionId) && currentNewsEdition.getPushListId().equals(pushs.getId())) {
                                pushs.setSubscribed(true);
                                subscribeToPushsList(pushs.getId());
                            }
                        }
                    }

                    // Writes back the flags edited in place above so the stored list reflects
                    // them.
                    savePushsListsInLocal(context, listPushsLists);
                }
            }
        }
    }

    @Override
    public void subscribeToPushsList(String pushsId) {
        // Logs straight to logcat as well as through LogsManager.
        Log.i("PushDebug", "subscribeToPushsList : " + pushsId);
        log(String.format("Thematics pushs - subscribeToPushsList() : %s", pushsId));
        // Adds the id as a tag in the thematic group and sets a channel attribute of the same name
        // to "true". unsubscribeToPushsList mirrors both steps.
        UAirship.shared().getChannel().editTagGroups()
                .addTag(TAG_GROUP_THEMATIC_PUSH, pushsId)
                .apply();

        UAirship.shared().getChannel().editAttributes()
                .setAttribute(pushsId, "true")
                .apply();

    }

    @Override
    public void unsubscribeToPushsList(String pushsId) {
        Log.i("PushDebug", "unsubscribeToPushsList : " + pushsId);
        log(String.format("Thematics pushs - unsubscribeToPushsList() : %s", pushsId));
        UAirship.shared().getChannel().editTagGroups()
                .removeTag(TAG_GROUP_THEMATIC_PUSH, pushsId)
                .apply();

        UAirship.shared().getChannel().editAttributes()
                .setAttribute(pushsId, "false")
                .apply();

    }

    @Override
    public void unsubscribeToAllPushsLists(final Context context) {
        log("Thematics pushs - unsubscribeToAllPushsLists()");
        // Only channel tags and attributes change; the saved isSubscribed flags stay as they are.
        // A later synchronizePushsListsWithAirship would therefore resubscribe the lists flagged
        // true.
        List<DPIPushsList> listPushsLists = getLocalPushsLists(context);
        if (CollectionUtils.isNotEmpty(listPushsLists)) {
            for (DPIPushsList pushs : listPushsLists) {

                unsubscribeToPushsList(pushs.getId());
            }
        }
    }

    @Override
    public void log(String msg) {
        // Every message from this class goes to LogsManager under the AIRSHIP event.
        LogsManager.log(LogsManager.LogEvent.AIRSHIP, msg);
    }

    @Override
    public void updateCustomAttributesWithDate(final Context context, final String field, final Date currentDate) {
        // The date is set on the named user under the field name supplied by the caller.
        UAirship.shared().getNamedUser().editAttributes()
                .setAttribute(field, currentDate)
                .apply();
    }

    @Override
    public void updateStatusCredentialAttributes(final Context context) {
        // Status and role go to channel attributes, while init writes the identity attributes to
        // the named user.
        UAirship.shared().getChannel().editAttributes()
                .setAttribute(DEVICE_INFO_KEY_USER_STATUS, AnalyticsHelper.getStatus(context))
                .setAttribute(DEVICE_INFO_KEY_USER_ROLE, AnalyticsHelper.getRole(context))
                .apply();
    }
}
