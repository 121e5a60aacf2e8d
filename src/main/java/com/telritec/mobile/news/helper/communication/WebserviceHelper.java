package com.telritec.mobile.news.helper.communication;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.util.WebservicesUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the headers sent with every API request.
 */
public class WebserviceHelper extends WebservicesUtils {

    private static final String TAG = "WebserviceHelper";

    /**
     * Return HTTP headers needed to perform requests to the API.
     * 
     * @param context Application context.
     * @return a Map of every header and values name/value pairs as a Map.
     */
    public static Map<String, String> getCustomHttpRequestHeaders(Context context) {
        // A new map is built on each call, so callers may modify it.
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("Cookie", formatRequestHeaderCookies(context));
        headers.put("User-Agent", formatRequestHeaderUserAgent(context));

        headers.put("X-Redirect-Supported", "true");

        return headers;
    }

    /**
     * Format Cookies Header value.
     * 
     * @param context Application context.
     * @return a String corresponding to the Cookies header value (ready-to-use).
     */
    private static String formatRequestHeaderCookies(Context context) {
        // Set cookies
        StringBuilder sb = new StringBuilder();
        // The SSO login token takes precedence. Without it, the anonymous id is sent as
        // externalId. Either way the value ends with a semicolon, e.g. "externalId=<id>;".
        if (BridgeKioskFactory.getInstance().getLoginToken(context) != null) {
            sb.append(String.format(AppConfigurator.getLocale(),
                                    "%s=%s;",
                                    AppConfigurator.getServicesSSOCookieLoginToken(),
                                    BridgeKioskFactory.getInstance().getLoginToken(context)));
        } else {
            sb.append(String.format("%s=%s;", "externalId", UserManager.getAnonymousId(context)));
        }
        return sb.toString();
    }

    /**
     * Format User-Agent Header value.
     * 
     * @param context Application context.
     * @return a String corresponding to the User-Agent header value (ready-to-use).
     */
    private static String formatRequestHeaderUserAgent(Context context) {
        // These defaults remain if the package lookup fails, so the header ends with "Unknown
        // (0)". Full layout: "<Tablet|Smartphone>;<manufacturer> <model>;Android;<release>
        // (<sdk>);<package>;<versionName> (<versionCode>)".
        String versionName = "Unknown";
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is reported but not rethrown, so a User-Agent is always produced.
            ExceptionHelper.handleException(TAG, e, true, "Can't retrieve package info");
        }

        // Device type
        String deviceType = (AppHelper.isTablet(context) ? "Tablet" : "Smartphone");

        // Set user-agent header.
        return String.format(AppConfigurator.getLocale(),
                             "%s;%s %s;Android;%s (%s);%s;%s (%d)",
                             deviceType,
                             Build.MANUFACTURER,
                             Build.MODEL,
                             Build.VERSION.RELEASE,
                             Build.VERSION.SDK_INT,
                             context.getPackageName(),
                             versionName,
                             versionCode);
    }
}
