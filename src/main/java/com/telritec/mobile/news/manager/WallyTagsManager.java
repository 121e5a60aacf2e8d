package com.telritec.mobile.news.manager;

import android.content.Context;
import android.text.TextUtils;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.common.util.cache.TTLCache;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.WallyTagsInfo;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.webservice.dataprovider.AdvertisingDataProvider;

/**
 * Resolves ad unit ids through the WallyTags web service and passes them to DFPManager. Answers
 * are cached per script type, page type, context and position for two hours, across all callers.
 */
public class WallyTagsManager {

    //region WallyTags Constants

    public static final  String  WALLY_TAGS__CONTEXT__DEFAULT     = "/";

    private static final String  WALLY_TAGS__DOMAIN__ANDROID      = "android";

    private static final String  WALLY_TAGS__EDITION__SMARTPHONE  = "smart";
    private static final String  WALLY_TAGS__EDITION__TABLET      = "tab";

    private static final String  WALLY_TAGS__PAGE_TYPE__SECTION   = "section";
    private static final String  WALLY_TAGS__PAGE_TYPE__DETAILS   = "details";

    private static final String  WALLY_TAGS__SCRIPT_TYPE__DFP     = "DFPMob";
    public static final String   WALLY_TAGS__SCRIPT_TYPE__DIDOMI     = "DidomiMobile";

    //endregion

    //region WallyTags Static Data

    private static final int WALY_TAGS__CACHE_MAX_ELEMENTS = 100;
    /**
     * 2 * 3600 * 1000 = 7,200,000 ms, which is two hours. The L suffix keeps the product in long
     * arithmetic.
     */
    private static final long WALY_TAGS__CACHE_TTL         = 2 * 3600 * 1000L;
    private static final TTLCache<String, WallyTagsInfo> sCacheWallyTags = new TTLCache<>(WALY_TAGS__CACHE_MAX_ELEMENTS, WALY_TAGS__CACHE_TTL);

    //endregion

    //region Publics Methods

    /**
     * Get DFP info from WebServices.
     *
     * @param params Advertising parameters for get DFP info.
     */
    static void getDFPInfo(final AdParams params) {
        //Get AdUnit contexts.
        final String pageType = getPageType(params.getAdPlacement());
        final String position = params.getAdPlacement().getWallyTagsPosition();

        //Get AdUnit info from cache.
        final WallyTagsInfo fromCache = getInfoFromCache(WALLY_TAGS__SCRIPT_TYPE__DFP, pageType, params.getContext(), position);
        // A cache hit copies the unit id and the extra targeting onto params, as the network path
        // in onGetDFPInfo does.
        if (fromCache != null) {
            params.setUnitId(fromCache.getUnitId());
            params.setExtraTargeting(fromCache.getExtras());
            DFPManager.onGetWallyTagsInfo(params);
            return;
        }

        log(String.format(AppConfigurator.getLocale(),
                "Get WallyTags info for: [PageType: %s]  [Context: %s]  [Position: %s]", pageType, params.getContext(), position));

        //Retrieve AdUnit info from web API.
        AdvertisingDataProvider.getWallyTagsInfo(
                params.getActivity(),
                WALLY_TAGS__SCRIPT_TYPE__DFP,
                pageType,
                params.getContext(),
                position,
                result -> {
                    // Runs later, from the data provider callback. When the status is not SUCCESS
                    // or the payload is not a WallyTagsInfo, the failure is only logged and
                    // DFPManager is never called for this request.
                    if (VolleyResult.Status.SUCCESS == result.getStatus() && result.get() instanceof WallyTagsInfo) {
                        final WallyTagsInfo wallyTagsInfo = (WallyTagsInfo) result.get();

                        WallyTagsManager.log("WALLY TAGS - Object received");

                        if (wallyTagsInfo != null) {
                            // Only info without an error message is cached, so later cache hits
                            // for this key carry a valid unit id.
                            if (TextUtils.isEmpty(wallyTagsInfo.getErrorMessage())) {
                                addInfoToCache(WALLY_TAGS__SCRIPT_TYPE__DFP, pageType, params.getContext(), position, wallyTagsInfo);
                            }
                            WallyTagsManager.onGetDFPInfo(params, wallyTagsInfo, pageType, position);
                        } else {
                            log("WALLY TAGS - ERROR: WallyTags info is null.");
                        }
                    } else {
                        log("WALLY TAGS - ERROR: WallyTags info is null.");
                    }
                });
    }

    //endregion

    //region Privates Methods

    /**
     * Callback received after retrieving the DFP wallyTagsInfo.
     *
     * @param params         Advertising parameters get DFP info.
     * @param wallyTagsInfo  Wally tag info.
     * @param pageType       Page type.
     * @param position       Ad position.
     */
    private static void onGetDFPInfo(final AdParams params, final WallyTagsInfo wallyTagsInfo, final String pageType, final String position) {
        // Only a null or empty error message counts as success. On any other value DFPManager is
        // not notified and params stay unchanged.
        if (TextUtils.isEmpty(wallyTagsInfo.getErrorMessage())) {
            params.setUnitId(wallyTagsInfo.getUnitId());
            params.setExtraTargeting(wallyTagsInfo.getExtras());

            DFPManager.onGetWallyTagsInfo(params);

            log(String.format(AppConfigurator.getLocale(),
                    "WALLY TAGS - SUCCESS:" + "  [PageType: %s]  [Context: %s]  [Position: %s] => [AdUnit :%s]", pageType, params.getContext(), position, params.getUnitId()));
        } else {
            log(String.format("WALLY TAGS - ERROR: %s", wallyTagsInfo.getErrorMessage()));
        }
    }

    /**
     * Returns wallyTagsInfo from cache.
     *
     * @param scriptType Script type.
     * @param pageType   Page type.
     * @param context    Context.
     * @param position   Position.
     *
     * @return wallyTagsInfo object for cached key.
     */
    private static WallyTagsInfo getInfoFromCache(final String scriptType, final String pageType,
                                                  final String context, final String position) {
        return sCacheWallyTags.getValue(getCacheKey(scriptType, pageType, context, position));
    }

    /**
     * Add wallyTagsInfo into cache.
     *
     * @param scriptType     Script type.
     * @param pageType       Page type.
     * @param context        Context.
     * @param position       Position.
     * @param wallyTagsInfo  Wally tags info.
     */
    private static void addInfoToCache(final String scriptType, final String pageType,
                                       final String context, final String position, final WallyTagsInfo wallyTagsInfo) {
        sCacheWallyTags.putValue(getCacheKey(scriptType, pageType, context, position), wallyTagsInfo);
    }

    /**
     * Returns cache key for script type, page type, context and position.
     *
     * @param scriptType Script type.
     * @param pageType   Page type.
     * @param context    Context.
     * @param position   Ad position.
     *
     * @return Cache key.
     */
    private static String getCacheKey(final String scriptType, final String pageType, final String context, final String position) {
        // Null parts become "null" in the key. For example, script type "DFPMob", page type
        // "details" and context "/" give "DFPMob_details_/_" followed by the position.
        return String.format(AppConfigurator.getLocale(),"%s_%s_%s_%s", scriptType, pageType, context, position);
    }

    //endregion

    //region Getters/Setters

    /**
     * WallyTags Domain.
     * @return "android".
     */
    public static String getDomain() {
        return WALLY_TAGS__DOMAIN__ANDROID;
    }

    /**
     * WallyTags Edition
     * @return "smart" or "tab" depending if the associated device is a smartphone or a tablet.
     */
    public static String getEdition(final Context context) {
        // The edition depends only on AppHelper.isTablet, so both sizes share one cache key space
        // unless the context differs.
        return AppHelper.isTablet(context) ? WALLY_TAGS__EDITION__TABLET : WALLY_TAGS__EDITION__SMARTPHONE;
    }

    /**
     * WallyTags Page type.
     * @return "details" for detail placements, "section" otherwise.
     */
    private static String getPageType(final AdPlacement adPlacement) {
        // Only DETAIL_TOP and DETAIL_INFEED map to "details". Every other placement, including new
        // ones, falls back to "section".
        return adPlacement == AdPlacement.DETAIL_TOP ||
               adPlacement == AdPlacement.DETAIL_INFEED ? WALLY_TAGS__PAGE_TYPE__DETAILS : WALLY_TAGS__PAGE_TYPE__SECTION;
    }

    /**
     * Log.
     *
     * @param text Text.
     */
    private static void log(final String text) {
        LogsManager.log(LogsManager.LogEvent.WALLY_TAGS, text);
    }

    //endregion
}
