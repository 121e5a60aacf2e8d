/*
 * Static getters that read the French advertising and analytics settings from string resources
 * through the given Context, returning each value as-is. This class is distinct from the shared
 * com.telritec.mobile.news.app.AppConfigurator, which supplies the locale used by the adapters and
 * the store factory.
 */
package com.telritec.mobile.news.fr.app;

import android.content.Context;

import com.telritec.mobile.news.fr.R;

/**
 * AppConfigurator: Xml field getter
 */
public class AppConfigurator {

    /**
     * Advertising
     */
    public static String getAdvertisingViewPayAccountId(Context context) {
        return context.getString(R.string.conf__advertising__viewpay__accountId);
    }

    public static String getAdvertisingTaboolaPublisherId(Context context) {
        return context.getString(R.string.conf__advertising__taboola__publisherId);
    }

    /**
     * Analytics
     */
    public static String getAnalyticsWeboramaUrl(Context context) {
        // Base URL for the Weborama request built in FRAnalyticsFactoryImpl; the query string is
        // appended directly after it.
        return context.getString(R.string.conf__analytics__weborama_url);
    }

    public static String getAnalyticsWeboramaId(Context context) {
        // Sent as the wamid query parameter of the Weborama request, without URL encoding.
        return context.getString(R.string.conf__analytics__weborama_wamid);
    }

    public static String getAnalyticsXitiXtsdSite(Context context) {
        return context.getString(R.string.conf__analytics__xiti__xtsdSite);
    }

    public static String getAnalyticsXitiXtsdStandard(Context context) {
        return context.getString(R.string.conf__analytics__xiti__xtsdStandard);
    }

    public static String getAnalyticsXitiXtsdSecure(Context context) {
        return context.getString(R.string.conf__analytics__xiti__xtsdSecure);
    }

    public static String getAnalyticsAcpmSerialId(Context context) {
        return context.getString(R.string.conf__analytics__acpm__serial);
    }

}
