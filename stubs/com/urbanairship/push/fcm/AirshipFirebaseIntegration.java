// Stand-in for Airship's FCM integration (not served by any registry here): hands Firebase
// messages and token changes to Airship. Accepted; with no Airship server behind them they
// carry nothing for it, so no notification is posted.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {
    private AirshipFirebaseIntegration() {
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
    }

    public static void processNewToken(Context context) {
    }
}
