/*
 * Static reads and writes over five SharedPreferences files. The account, editorial configuration,
 * pushes, reading state and daily newspaper all share the user file, and the developer switches
 * have their own. The reader's downloads, editions and workflow steps each use a file whose keys
 * are ids rather than fixed names. Each getter reads its key with a default for when nothing was
 * stored, and most string setters go through putString so that a null clears the key. Enums are
 * stored by name, dates as milliseconds, and lists and newspapers as Gson JSON, so each reader
 * must parse exactly what its setter wrote.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritec.mobile.news.entity.DPIPushsList;
import com.telritec.mobile.news.entity.SSOAuthentication;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.entity.replica.REPNewspaper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The settings and state of the legacy screens, kept in SharedPreferences: the user's account
 * (SSO), the editorial base URLs, the developer options, the reader's downloads, editions and
 * workflow steps, and the newspaper of the day.
 */
public class PreferencesManager {

    /**
     * These are the file names given to getSharedPreferences. Changing one leaves the data stored
     * under the old name unread.
     */
    private static final String PREFS_USER = "prefs_user";
    private static final String PREFS_DEV = "prefs_dev";
    /**
     * In the three reader files the keys are newspaper or edition ids supplied at run time, not
     * the constants below.
     */
    private static final String PREFS_READER_DOWNLOADING = "prefs_reader_downloading";
    private static final String PREFS_READER_EDITIONS = "prefs_reader_editions";
    private static final String PREFS_READER_WORKFLOW = "prefs_reader_workflow";

    /**
     * These are the key names as written to disk. Renaming one makes existing installs read the
     * getter's default until the value is written again.
     */
    private static final String KEY_SSO_LOGIN = "sso_login";
    private static final String KEY_SSO_PASSWORD = "sso_password";
    private static final String KEY_SSO_FIRST_NAME = "sso_first_name";
    private static final String KEY_SSO_LAST_NAME = "sso_last_name";
    private static final String KEY_SSO_FULL_NAME = "sso_full_name";
    private static final String KEY_SSO_CIVILITY = "sso_civility";
    private static final String KEY_SSO_POST_CODE = "sso_post_code";
    private static final String KEY_SSO_BIRTH_DAY = "sso_birth_day";
    private static final String KEY_SSO_ANONYMOUS_ID = "sso_anonymous_id";
    private static final String KEY_SSO_LOGIN_ID = "sso_login_id";
    private static final String KEY_SSO_LOGIN_TYPE = "sso_login_type";
    private static final String KEY_SSO_EMAIL_HASH = "sso_email_hash";
    private static final String KEY_SSO_LOGIN_TOKEN = "sso_login_token";
    private static final String KEY_SSO_LONG_TERM_TOKEN = "sso_long_term_token";
    private static final String KEY_SSO_EMAIL_VERIFIED = "sso_email_verified";
    private static final String KEY_SSO_EMAIL_VERIFIED_MAX_DATE = "sso_email_verified_max_date";
    /**
     * This is a prefix, not a whole key: the service's enum name is appended, so SSOService.NEWS
     * is kept under sso_service_NEWS.
     */
    private static final String KEY_SSO_SERVICE = "sso_service_";
    private static final String KEY_NEWSLETTERS_SUBSCRIBED = "newsletters_subscribed";
    private static final String KEY_NEWSLETTERS_LIST = "newsletters_list";
    private static final String KEY_CONFIG_BASE_URL_PROD = "config_base_url_prod";
    private static final String KEY_CONFIG_BASE_URL_STAGE = "config_base_url_stage";
    private static final String KEY_CONFIG_MENU_PRIMARY_FEED_PROD = "config_menu_primary_feed_prod";
    private static final String KEY_READ_ARTICLES = "read_articles";
    private static final String KEY_PLAYLIST_TOOLTIP_SEEN = "playlist_tooltip_seen";
    private static final String KEY_STARTUP_NETWORK_NOT_AVAILABLE = "startup_can_display_network_not_available";
    private static final String KEY_IAP_PENDING_DATE = "iap_consume_pending_date";
    private static final String KEY_IAP_PENDING_EDITION_NAME = "iap_consume_pending_edition_name";
    private static final String KEY_DAILY_FULL_URL = "daily_newspaper_full_url";
    private static final String KEY_DAILY_HALF_URL = "daily_newspaper_half_url";
    private static final String KEY_DAILY_DATE = "daily_newspaper_date";
    private static final String KEY_DAILY_IS_PURCHASED = "daily_newspaper_is_purchased";
    private static final String KEY_DAILY_IS_ON_DISK = "daily_newspaper_is_on_disk";
    private static final String KEY_DEV_VALID_PASSWORD = "dev_valid_password";
    private static final String KEY_DEV_STAGE_DPI = "dev_stage_dpi";
    private static final String KEY_DEV_STAGE_REPLICA = "dev_stage_replica";
    private static final String KEY_DEV_STAGE_SSO = "dev_stage_sso";
    private static final String KEY_DEV_STAGE_WALLY_TAGS = "dev_stage_wally_tags";
    private static final String KEY_DEV_STAGE_DFP = "dev_stage_dfp";
    private static final String KEY_DEV_GOOGLE_ADS_TESTING = "dev_google_ads_testing";
    private static final String KEY_DEV_VIEW_PAY_TESTING = "dev_view_pay_testing";
    private static final String KEY_CONFIG_MENU_SECONDARY_FEED = "config_menu_secondary_feed";
    private static final String KEY_SSO_EDITION_ID = "sso_edition_id";
    private static final String KEY_PLAYLIST_EDITION_ID = "playlist_edition_id";
    private static final String KEY_PUSHS_APPLICATION_ENABLED = "pushs_application_enabled";
    private static final String KEY_PUSHS_SYSTEM_ENABLED = "pushs_system_enabled";
    private static final String KEY_PUSHS_LISTS = "pushs_lists";

    /**
     * MODE_PRIVATE keeps the file to this app. The platform loads each named file once per process
     * and then hands back the same object, so calling this on every access does not reread the
     * file.
     */
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user(Context context) {
        return prefs(context, PREFS_USER);
    }

    private static SharedPreferences dev(Context context) {
        return prefs(context, PREFS_DEV);
    }

    /**
     * A null value removes the key.
     */
    private static void putString(SharedPreferences preferences, String key, String value) {
        // Removing instead of storing lets every getter with a null default report a cleared value
        // as null. An empty string is not null and is stored as it is.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            // apply updates the in-memory values at once and writes the file in the background, so
            // the next read in this process already sees the value.
            preferences.edit().putString(key, value).apply();
        }
    }

    // SSO account
    //------------

    public static String getPrefSSOLogin(Context context) {
        return user(context).getString(KEY_SSO_LOGIN, null);
    }

    public static void setPrefSSOLogin(Context context, String value) {
        putString(user(context), KEY_SSO_LOGIN, value);
    }

    public static String getPrefSSOPassword(Context context) {
        return user(context).getString(KEY_SSO_PASSWORD, null);
    }

    public static void setPrefSSOPassword(Context context, String value) {
        putString(user(context), KEY_SSO_PASSWORD, value);
    }

    public static String getPrefSSOFirstName(Context context) {
        return user(context).getString(KEY_SSO_FIRST_NAME, null);
    }

    public static void setPrefSSOFirstName(Context context, String value) {
        putString(user(context), KEY_SSO_FIRST_NAME, value);
    }

    public static String getPrefSSOLastName(Context context) {
        return user(context).getString(KEY_SSO_LAST_NAME, null);
    }

    public static void setPrefSSOLastName(Context context, String value) {
        putString(user(context), KEY_SSO_LAST_NAME, value);
    }

    public static String getPrefSSOFullName(Context context) {
        return user(context).getString(KEY_SSO_FULL_NAME, null);
    }

    public static void setPrefSSOFullName(Context context, String value) {
        putString(user(context), KEY_SSO_FULL_NAME, value);
    }

    public static String getPrefSSOCivility(Context context) {
        return user(context).getString(KEY_SSO_CIVILITY, null);
    }

    public static void setPrefSSOCivility(Context context, String value) {
        putString(user(context), KEY_SSO_CIVILITY, value);
    }

    public static String getPrefSSOPostCode(Context context) {
        return user(context).getString(KEY_SSO_POST_CODE, null);
    }

    public static void setPrefSSOPostCode(Context context, String value) {
        putString(user(context), KEY_SSO_POST_CODE, value);
    }

    public static String getPrefSSOBirthDay(Context context) {
        return user(context).getString(KEY_SSO_BIRTH_DAY, null);
    }

    public static void setPrefSSOBirthDay(Context context, String value) {
        putString(user(context), KEY_SSO_BIRTH_DAY, value);
    }

    public static String getPrefSSOAnonymousId(Context context) {
        return user(context).getString(KEY_SSO_ANONYMOUS_ID, null);
    }

    public static void setPrefSSOAnonymousId(Context context, String value) {
        putString(user(context), KEY_SSO_ANONYMOUS_ID, value);
    }

    public static String getPrefSSOLoginId(Context context) {
        return user(context).getString(KEY_SSO_LOGIN_ID, null);
    }

    public static void setPrefSSOLoginId(Context context, String value) {
        putString(user(context), KEY_SSO_LOGIN_ID, value);
    }

    public static SSOAuthentication.Type getPrefSSOLoginType(Context context) {
        String type = user(context).getString(KEY_SSO_LOGIN_TYPE, null);
        // The type is stored by its enum name. valueOf throws IllegalArgumentException if the
        // stored name matches no constant of SSOAuthentication.Type.
        return type == null ? null : SSOAuthentication.Type.valueOf(type);
    }

    public static void setPrefSSOLoginType(Context context, SSOAuthentication.Type type) {
        // A null type clears the key through putString, so a later read returns null rather than a
        // type.
        putString(user(context), KEY_SSO_LOGIN_TYPE, type == null ? null : type.name());
    }

    public static String getPrefSSOEmailHash(Context context) {
        return user(context).getString(KEY_SSO_EMAIL_HASH, null);
    }

    public static void setPrefSSOEmailHash(Context context, String value) {
        putString(user(context), KEY_SSO_EMAIL_HASH, value);
    }

    public static void setPrefSSOLoginToken(Context context, String value) {
        putString(user(context), KEY_SSO_LOGIN_TOKEN, value);
    }

    public static String getPrefSSOLongTermToken(Context context) {
        return user(context).getString(KEY_SSO_LONG_TERM_TOKEN, null);
    }

    public static void setPrefSSOLongTermToken(Context context, String value) {
        putString(user(context), KEY_SSO_LONG_TERM_TOKEN, value);
    }

    public static boolean getPrefSSOIsEmailVerified(Context context) {
        return user(context).getBoolean(KEY_SSO_EMAIL_VERIFIED, false);
    }

    public static void setPrefSSOIsEmailVerified(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_SSO_EMAIL_VERIFIED, value).apply();
    }

    public static Date getPrefSSOEmailVerifiedMaxDate(Context context) {
        SharedPreferences preferences = user(context);
        // contains tells a missing value from a stored 0: a missing key gives null, while a stored
        // 0 gives the Date at the epoch. The 0 default passed to getLong is never reached, because
        // the key is known to exist.
        return preferences.contains(KEY_SSO_EMAIL_VERIFIED_MAX_DATE) ? new Date(preferences.getLong(KEY_SSO_EMAIL_VERIFIED_MAX_DATE, 0)) : null;
    }

    public static void setPrefSSOEmailVerifiedMaxDate(Context context, Date date) {
        if (date == null) {
            // The key is removed rather than given a placeholder value; that is what lets the
            // getter return null.
            user(context).edit().remove(KEY_SSO_EMAIL_VERIFIED_MAX_DATE).apply();
        } else {
            // The date is stored as milliseconds since the epoch, for example 1000 for one second
            // past it, and the getter rebuilds the Date from the same number.
            user(context).edit().putLong(KEY_SSO_EMAIL_VERIFIED_MAX_DATE, date.getTime()).apply();
        }
    }

    public static boolean getPrefSSOHasAccessToService(Context context, SSOService service) {
        // A key never written reads as false, so an unknown service counts as no access. The
        // service must not be null, since its name() builds the key.
        return user(context).getBoolean(KEY_SSO_SERVICE + service.name(), false);
    }

    public static void setPrefSSOHasAccessToService(Context context, SSOService service, boolean value) {
        // The key is built the same way as in the getter, with the enum name after the prefix, so
        // each service has its own flag.
        user(context).edit().putBoolean(KEY_SSO_SERVICE + service.name(), value).apply();
    }

    public static boolean isSubscribeToOneNewsLetters(Context context) {
        return user(context).getBoolean(KEY_NEWSLETTERS_SUBSCRIBED, false);
    }

    public static void setIsSubscribeToOneNewsLetters(Context context, boolean isSubscribe) {
        user(context).edit().putBoolean(KEY_NEWSLETTERS_SUBSCRIBED, isSubscribe).apply();
    }

    public static String getNewsLettersList(Context context) {
        return user(context).getString(KEY_NEWSLETTERS_LIST, null);
    }

    public static void setNewsLettersList(Context context, String value) {
        putString(user(context), KEY_NEWSLETTERS_LIST, value);
    }

    // Editorial configuration
    //------------------------

    public static String getPrefConfigBaseUrlProd(Context context) {
        return user(context).getString(KEY_CONFIG_BASE_URL_PROD, null);
    }

    public static void setPrefConfigBaseUrlProd(Context context, String value) {
        putString(user(context), KEY_CONFIG_BASE_URL_PROD, value);
    }

    public static String getPrefConfigBaseUrlStage(Context context) {
        return user(context).getString(KEY_CONFIG_BASE_URL_STAGE, null);
    }

    public static void setPrefConfigBaseUrlStage(Context context, String value) {
        putString(user(context), KEY_CONFIG_BASE_URL_STAGE, value);
    }

    public static String getPrefConfigMenuPrimaryFeedProd(Context context) {
        return user(context).getString(KEY_CONFIG_MENU_PRIMARY_FEED_PROD, null);
    }

    /**
     * The host of the editorial site that the analytics report, taken from the prod base URL.
     */
    public static String getAnalyticsHostname(Context context) {
        String baseUrl = getPrefConfigBaseUrlProd(context);
        // TextUtils.isEmpty catches both a missing and an empty base URL before parsing.
        // Uri.getHost then gives only the host part, without scheme, port or path, and returns
        // null as well when the string has no authority, as with a relative path.
        return TextUtils.isEmpty(baseUrl) ? null : Uri.parse(baseUrl).getHost();
    }

    // Reading state
    //--------------

    /**
     * The ids of the articles read, as a JSON array.
     */
    public static String getPrefReadArticle(Context context) {
        return user(context).getString(KEY_READ_ARTICLES, null);
    }

    public static void setPrefReadArticle(Context context, String value) {
        putString(user(context), KEY_READ_ARTICLES, value);
    }

    /**
     * The feed of the wall (the news screen's widgets).
     */
    public static String getPrefConfigMenuSecondaryFeed(Context context) {
        return user(context).getString(KEY_CONFIG_MENU_SECONDARY_FEED, null);
    }

    /**
     * The editions (towns) of the user's account, "" when none.
     */
    public static String getPrefSSOEditionId(Context context) {
        return user(context).getString(KEY_SSO_EDITION_ID, "");
    }

    /**
     * The edition picked for the town playlist, or null.
     */
    public static String getPrefPlaylistEditionId(Context context) {
        return user(context).getString(KEY_PLAYLIST_EDITION_ID, null);
    }

    public static void setPrefPlaylistEditionId(Context context, String value) {
        putString(user(context), KEY_PLAYLIST_EDITION_ID, value);
    }

    public static void setPrefPlaylistTooltipSeen(Context context) {
        // This method only ever writes true, so once it has run, getPrefPlaylistTooltipSeen
        // returns true from then on; before that it reads false.
        user(context).edit().putBoolean(KEY_PLAYLIST_TOOLTIP_SEEN, true).apply();
    }

    // Pushes
    //-------

    /**
     * Whether the user wants the app's notifications (on until turned off).
     */
    public static boolean isPrefPushsApplicationEnabled(Context context) {
        return user(context).getBoolean(KEY_PUSHS_APPLICATION_ENABLED, true);
    }

    public static void setPrefPushsApplicationEnabled(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_PUSHS_APPLICATION_ENABLED, value).apply();
    }

    /**
     * The system's notification setting for the app, as last seen.
     */
    public static boolean isPrefPushsSystemEnabled(Context context) {
        // This defaults to true, so until a value is saved the system setting is taken as on.
        return user(context).getBoolean(KEY_PUSHS_SYSTEM_ENABLED, true);
    }

    public static void setPrefPushsSystemEnabled(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_PUSHS_SYSTEM_ENABLED, value).apply();
    }

    /**
     * The thematic push lists and whether the user subscribed to each, or null when none is kept.
     */
    public static List<DPIPushsList> getPrefPushsLists(Context context) {
        String json = user(context).getString(KEY_PUSHS_LISTS, null);
        // Gson reads the JSON as an array, and Arrays.asList wraps it in a fixed-size list.
        // Copying into an ArrayList lets callers add or remove entries. A stored empty array gives
        // an empty list, not null.
        return json == null ? null : new ArrayList<>(Arrays.asList(new Gson().fromJson(json, DPIPushsList[].class)));
    }

    public static void setPrefPushsLists(Context context, List<DPIPushsList> pushsLists) {
        // A null list clears the key, so the getter returns null. An empty list is stored as []
        // and reads back as an empty list.
        putString(user(context), KEY_PUSHS_LISTS, pushsLists == null ? null : new Gson().toJson(pushsLists));
    }

    public static boolean getPrefPlaylistTooltipSeen(Context context) {
        return user(context).getBoolean(KEY_PLAYLIST_TOOLTIP_SEEN, false);
    }

    public static void setPrefStartupCanDisplayNetworkNotAvailable(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_STARTUP_NETWORK_NOT_AVAILABLE, value).apply();
    }

    public static long getPrefInAppPurchaseConsumePendingDate(Context context) {
        // This reads 0 when no date was stored, just as the edition name below reads null.
        return user(context).getLong(KEY_IAP_PENDING_DATE, 0);
    }

    public static String getPrefInAppPurchaseConsumePendingEditionName(Context context) {
        return user(context).getString(KEY_IAP_PENDING_EDITION_NAME, null);
    }

    // Newspaper of the day
    //---------------------

    public static String getPrefNewspapersDailyNewspaperFullUrl(Context context) {
        return user(context).getString(KEY_DAILY_FULL_URL, null);
    }

    public static void setPrefNewspapersDailyNewspaperFullUrl(Context context, String value) {
        putString(user(context), KEY_DAILY_FULL_URL, value);
    }

    public static void setPrefNewspapersDailyNewspaperHalfUrl(Context context, String value) {
        putString(user(context), KEY_DAILY_HALF_URL, value);
    }

    /**
     * The date of the newspaper of the day in milliseconds, 0 when none is known.
     */
    public static long getPrefNewspapersDailyNewspaperDate(Context context) {
        return user(context).getLong(KEY_DAILY_DATE, 0);
    }

    public static void setPrefNewspapersDailyNewspaperDate(Context context, long value) {
        // The value goes through putLong directly and is never removed, so writing 0 is how the
        // date returns to the getter's "none" value.
        user(context).edit().putLong(KEY_DAILY_DATE, value).apply();
    }

    public static boolean getPrefNewspapersDailyNewspaperIsPurchased(Context context) {
        return user(context).getBoolean(KEY_DAILY_IS_PURCHASED, false);
    }

    public static void setPrefNewspapersDailyNewspaperIsPurchased(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_DAILY_IS_PURCHASED, value).apply();
    }

    public static boolean getPrefNewspapersDailyNewspaperIsOnDisk(Context context) {
        return user(context).getBoolean(KEY_DAILY_IS_ON_DISK, false);
    }

    public static void setPrefNewspapersDailyNewspaperIsOnDisk(Context context, boolean value) {
        user(context).edit().putBoolean(KEY_DAILY_IS_ON_DISK, value).apply();
    }

    // Reader: downloads in progress (newspaper JSON by newspaper id)
    //----------------------------------------------------------------

    public static void addPrefReaderDownloadingNewspaper(Context context, String newspaperId, String newspaperJson) {
        // commit writes to disk before returning, unlike the apply used elsewhere. Adding the same
        // id again replaces its JSON, so each newspaper is counted once.
        prefs(context, PREFS_READER_DOWNLOADING).edit().putString(newspaperId, newspaperJson).commit();
    }

    public static void removePrefReaderDownloadingNewspaper(Context context, String newspaperId) {
        // Removing an id that is not present changes nothing, and the count stays as it was.
        prefs(context, PREFS_READER_DOWNLOADING).edit().remove(newspaperId).commit();
    }

    public static boolean containsPrefReaderDownloadingNewspaper(Context context, String newspaperId) {
        return prefs(context, PREFS_READER_DOWNLOADING).contains(newspaperId);
    }

    public static int countPrefsReaderDownloadingNewspaper(Context context) {
        // This counts every key in the downloading file, which holds one entry per newspaper id.
        // For example, adding two ids and then removing one gives 1.
        return prefs(context, PREFS_READER_DOWNLOADING).getAll().size();
    }

    /**
     * The stored newspaper, or null when it is not downloading.
     */
    public static REPNewspaper getPrefReaderDownloadingNewspaper(Context context, String newspaperId) {
        String json = prefs(context, PREFS_READER_DOWNLOADING).getString(newspaperId, null);
        // Gson rebuilds the REPNewspaper from the JSON stored by addPrefReaderDownloadingNewspaper
        // under this id.
        return json == null ? null : new Gson().fromJson(json, REPNewspaper.class);
    }

    public static List<REPNewspaper> getAllPrefsReaderDownloadingNewspaper(Context context) {
        List<REPNewspaper> newspapers = new ArrayList<>();
        Gson gson = new Gson();
        // getAll returns the entries in no set order, so the list does not follow the order in
        // which downloads began. The String cast holds because the only put into this file stores
        // strings.
        for (Object json : prefs(context, PREFS_READER_DOWNLOADING).getAll().values()) {
            newspapers.add(gson.fromJson((String) json, REPNewspaper.class));
        }
        return newspapers;
    }

    // Reader: editions (label by edition id)
    //---------------------------------------

    public static void clearPrefsReaderEditions(Context context) {
        // clear empties the whole editions file in one edit, unlike the per-key removes used
        // elsewhere.
        prefs(context, PREFS_READER_EDITIONS).edit().clear().apply();
    }

    public static void addPrefReaderEdition(Context context, String editionId, String label) {
        // The edition id is the key and its label is the value; adding the same id again
        // overwrites the label.
        prefs(context, PREFS_READER_EDITIONS).edit().putString(editionId, label).apply();
    }

    // Reader: last workflow step by newspaper id
    //-------------------------------------------

    /**
     * NO when the newspaper went through no step yet.
     */
    public static NewspaperStatus getPrefWorkflowNewspaperStatus(Context context, REPNewspaper newspaper) {
        // The key is newspaper.getId(), so the newspaper must not be null. valueOf throws if the
        // stored name is not a NewspaperStatus constant.
        String status = prefs(context, PREFS_READER_WORKFLOW).getString(newspaper.getId(), null);
        return status == null ? NewspaperStatus.NO : NewspaperStatus.valueOf(status);
    }

    public static void addPrefWorkflowNewspaperStatus(Context context, REPNewspaper newspaper, NewspaperStatus status) {
        // Each call replaces the previous step for that id, so only the last status is kept, and
        // commit writes it to disk before returning.
        prefs(context, PREFS_READER_WORKFLOW).edit().putString(newspaper.getId(), status.name()).commit();
    }

    // Developer options
    //------------------

    public static boolean getPrefUserDeveloperModeValidPassword(Context context) {
        // The developer flags live in their own file, apart from the account, and all of them read
        // false until set.
        return dev(context).getBoolean(KEY_DEV_VALID_PASSWORD, false);
    }

    public static void setPrefUserDeveloperModeValidPassword(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_VALID_PASSWORD, value).apply();
    }

    public static boolean isPrefDeveloperModeStageDPIEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_STAGE_DPI, false);
    }

    public static boolean isPrefDeveloperModeStageReplicaEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_STAGE_REPLICA, false);
    }

    public static boolean isPrefDeveloperModeStageSSOEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_STAGE_SSO, false);
    }

    public static boolean isPrefDeveloperModeStageWallyTagsEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_STAGE_WALLY_TAGS, false);
    }

    public static boolean isPrefDeveloperModeStageDFPEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_STAGE_DFP, false);
    }

    public static boolean isPrefDeveloperModeGoogleAdsTestingEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_GOOGLE_ADS_TESTING, false);
    }

    public static boolean isPrefDeveloperModeViewPayTestingEnabled(Context context) {
        return dev(context).getBoolean(KEY_DEV_VIEW_PAY_TESTING, false);
    }

    public static void setPrefDeveloperModeStageDPIEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_STAGE_DPI, value).apply();
    }

    /**
     * Despite the "Config" in its name, this writes the same key, in the developer file, that
     * isPrefDeveloperModeStageReplicaEnabled reads.
     */
    public static void setPrefConfigStageReplicaEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_STAGE_REPLICA, value).apply();
    }

    public static void setPrefDeveloperModeStageSSOEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_STAGE_SSO, value).apply();
    }

    public static void setPrefDeveloperModeStageWallyTagsEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_STAGE_WALLY_TAGS, value).apply();
    }

    public static void setPrefDeveloperModeStageDFPEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_STAGE_DFP, value).apply();
    }

    /**
     * This writes the key that isPrefDeveloperModeGoogleAdsTestingEnabled reads.
     */
    public static void setPrefDeveloperModeStageGoogleAdsTestingEnabled(Context context, boolean value) {
        dev(context).edit().putBoolean(KEY_DEV_GOOGLE_ADS_TESTING, value).apply();
    }
}
