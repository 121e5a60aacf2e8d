/*
 * Sets up Airship once the SDK reports it is ready. It installs a notification provider built from
 * the application context and the current config options. It routes opened notifications that
 * carry a "newsUrl" extra to DeeplinkManager. The open callback returns whatever handleDeeplink
 * returns, or false when the extra is absent. Every other notification callback does nothing, and
 * the deep-link listener declines every link.
 */
package com.telritec.mobile.clones.logic.push.receiver

import android.content.ContextWrapper
import android.content.Intent
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkManager
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.notifications.AirshipNotificationProvider

/**
 * Configures Airship once it is ready: notification display, notification opening and deep links.
 */
class AirshipAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)
        airship.pushManager.notificationProvider = AirshipNotificationProvider(UAirship.getApplicationContext(), UAirship.shared().airshipConfigOptions)

        airship.pushManager.notificationListener = object : NotificationListener {
            override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
                // getString yields null when the push bundle has no "newsUrl" extra, which leads
                // to the false branch below.
                val newsUrl = notificationInfo.message.pushBundle.getString(AIRSHIP_PARAM)
                return if (newsUrl != null) {
                    // Every startActivity call that DeeplinkManager makes through this wrapper
                    // gets the new-task flag added before it reaches the application context.
                    DeeplinkManager.handleDeeplink(object : ContextWrapper(UAirship.getApplicationContext()) {
                        // Outside an activity, Android starts an activity only in a new task.
                        override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }, newsUrl)
                } else {
                    false
                }
            }

            override fun onNotificationForegroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo,
            ): Boolean {
                // Action button taps that bring the app forward are not consumed here.
                return false
            }

            override fun onNotificationBackgroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo,
            ) {
            }

            override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
            }

            override fun onNotificationPosted(notificationInfo: NotificationInfo) {
            }

        }

        // Returning false for every link leaves Airship-level deep links to the SDK's own
        // handling; news links travel through the notification listener above instead.
        airship.setDeepLinkListener { false }
    }

    companion object {
        const val AIRSHIP_PARAM = "newsUrl"
        const val TAG = "AIRSHIP"
    }
}
