/*
 * Forwards Firebase Cloud Messaging events to Airship. Each incoming message is processed
 * synchronously by the Airship FCM integration, and a token refresh calls that integration with
 * only the application context, not the token string.
 */
package com.telritec.mobile.news.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

/**
 * Receiver for firebase push events.
 */
public class FirebasePushReceiver extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AirshipFirebaseIntegration.processNewToken(getApplicationContext());
    }
}
