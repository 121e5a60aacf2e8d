package com.telritec.mobile.news.helper.util;

/**
 * Extends the common ExceptionHelper and adds overloads that take a toast flag.
 */
public class ExceptionHelper  extends com.telritec.mobile.common.helper.ExceptionHelper {

    /**
     * Handle exception
     * @param TAG logging tag
     * @param e exception
     * @param toastDisplay show toast
     */
    public static void handleException(String TAG, Throwable e, boolean toastDisplay)
    {
        // Delegates with no Crashlytics key.
        handleException(TAG, e, toastDisplay, null);
    }

    /**
     * Handle exception; currently does nothing
     * @param TAG logging tag
     * @param e exception
     * @param toastDisplay show toast
     * @param crashlyticsKey Crashlytics key
     */
    public static void handleException(String TAG, Throwable e, boolean toastDisplay, String crashlyticsKey)
    {
    }
}
