package com.telritec.mobile.common.manager;

import android.util.Log;

/**
 * Debug logs by subject. A subject logs when its tag is loggable at DEBUG level
 * (adb shell setprop log.tag.&lt;SUBJECT&gt; DEBUG).
 */
public class LogsManager {

    public enum LogEvent {
        ADVERTISING,
        AIRSHIP,
        ANALYTICS,
        ARTICLES_MANAGER,
        BILLING,
        REPLICA,
        SSO,
        WALLY_TAGS;

        public boolean isEnabled() {
            return Log.isLoggable(name(), Log.DEBUG);
        }
    }

    public static void log(LogEvent event, String message) {
        if (event.isEnabled()) {
            Log.d(event.name(), message);
        }
    }
}
