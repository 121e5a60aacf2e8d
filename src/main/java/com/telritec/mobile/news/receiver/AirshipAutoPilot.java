/*
 * Hooks into Airship startup and installs one notification listener on the push manager once the
 * SDK is ready. Every callback logs the notification id. The posted, opened and dismissed
 * callbacks also log the alert text. Only an opened notification does more: its push bundle goes
 * to PushHelper so the app can act on it.
 */
package com.telritec.mobile.news.receiver;

import android.util.Log;

import com.telritec.mobile.news.helper.push.PushHelper;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;

public class AirshipAutoPilot extends Autopilot {

    public static String TAG = "Airship Auto Pilot";

    @Override
    public void onAirshipReady(UAirship airship) {
        // The Autopilot handler runs first, and then the push manager is given the listener below
        // through its setter.
        super.onAirshipReady(airship);
        airship.getPushManager().setNotificationListener(new NotificationListener() {

            @Override
            public void onNotificationPosted(NotificationInfo notificationInfo) {
                Log.i(TAG, "Notification posted. Alert: " + notificationInfo.getMessage().getAlert()
                        + ". NotificationId: " + notificationInfo.getNotificationId());
            }

            @Override
            public boolean onNotificationOpened(NotificationInfo notificationInfo) {
                Log.i(TAG, "Notification opened. Alert: " + notificationInfo.getMessage().getAlert()
                        + ". NotificationId: " + notificationInfo.getNotificationId());
                // The raw push bundle goes to PushHelper together with the application context,
                // since the listener has no activity of its own.
                PushHelper.handlePushMessageReceived(UAirship.getApplicationContext(), notificationInfo.getMessage().getPushBundle());
                // Return false to let Urban Airship launch the launch activity defined in the AndroidManifest
                return false;
            }

            @Override
            public boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo) {
                // Only the tapped button id and the notification id are logged; the app adds no
                // handling of its own for foreground button taps.
                Log.i(TAG, "Notification foreground action. Button ID: "
                        + actionButtonInfo.getButtonId() + ". NotificationId: " + notificationInfo.getNotificationId());

                // Return false to let Urban Airship handle the foreground action
                return false;
            }

            @Override
            public void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo) {
                // Background button taps are only logged, with no app-side handling.
                Log.i(TAG, "Notification background action. Button ID: "
                        + actionButtonInfo.getButtonId() + ". NotificationId: " + notificationInfo.getNotificationId());
            }

            @Override
            public void onNotificationDismissed(NotificationInfo notificationInfo) {
                Log.i(TAG, "Notification dismissed. Alert: " + notificationInfo.getMessage().getAlert()
                        + ". Notification ID: " + notificationInfo.getNotificationId());
            }
        });
    }
}
