// Stand-in for the Airship SDK (not served by any registry here): holds the push opt-in, the
// notification provider and the app's notification listener. No push arrives without Airship's
// servers, so nothing here posts a notification.
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationProvider;

public class PushManager {
    /**
     * Held in memory and false at each start; Airship persists it.
     */
    private boolean userNotificationsEnabled;
    private NotificationProvider notificationProvider;
    private NotificationListener notificationListener;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    /**
     * Null until set, unlike Airship, which starts with a default provider.
     */
    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        this.notificationProvider = provider;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }
}
