/*
 * Forwards Huawei push events to Airship. Incoming messages go synchronously through the Airship
 * HMS integration, while a new token is reported through the Airship FCM integration, which
 * receives only the context and not the token itself.
 */
package com.telritec.mobile.news.receiver;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;
import com.urbanairship.push.hms.AirshipHmsIntegration;

/**
 * Receiver for Huawei push events.
 */
public class HuaweiPushReceiver extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        AirshipHmsIntegration.processMessageSync(getApplicationContext(), message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AirshipFirebaseIntegration.processNewToken(getApplicationContext());
    }
}
