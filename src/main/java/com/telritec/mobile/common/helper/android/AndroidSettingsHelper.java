/*
 * Reports whether the app's notifications are allowed in the system settings.
 */
package com.telritec.mobile.common.helper.android;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The system settings of the app.
 */
public class AndroidSettingsHelper {

    /**
     * Only static methods; no instances.
     */
    private AndroidSettingsHelper() {
    }

    /**
     * Whether the system lets the app show notifications.
     */
    public static boolean isSystemNotificationsEnabled(Context context) {
        // False when the user has turned notifications off for this app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
