/*
 * Maps the signed-in state and news rights from SSOManager to the fixed labels sent to tracking.
 * It is a static holder, and its private constructor keeps it from being instantiated.
 */
package com.telritec.mobile.news.helper.tracking;

import android.content.Context;

import com.telritec.mobile.news.manager.SSOManager;

/**
 * The user's state as the analytics and push attributes report it.
 */
public class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * "connected" once signed in, "anonymous" otherwise.
     */
    public static String getStatus(Context context) {
        return SSOManager.isAuthenticated(context) ? "connected" : "anonymous";
    }

    /**
     * "subscriber" with access to the news, "registered" when only signed in, "visitor" otherwise.
     */
    public static String getRole(Context context) {
        // News access is checked first, so a user with access is reported as "subscriber" even
        // when isAuthenticated is false.
        if (SSOManager.hasNewsAccess(context)) {
            return "subscriber";
        }
        return SSOManager.isAuthenticated(context) ? "registered" : "visitor";
    }
}
