/*
 * Logs an exception at error level under the caller's tag, with its stack trace.
 */
package com.telritec.mobile.common.helper;

import android.util.Log;

/**
 * Reports an exception that the caller handles by going on.
 */
public class ExceptionHelper {

    public static void handleException(String tag, Throwable e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
