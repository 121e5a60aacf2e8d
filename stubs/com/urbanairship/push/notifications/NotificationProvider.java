// Stand-in for the Airship SDK (not served by any registry here): what builds a notification for
// a push. The stand-in never builds one.
package com.urbanairship.push.notifications;

public interface NotificationProvider {
}
