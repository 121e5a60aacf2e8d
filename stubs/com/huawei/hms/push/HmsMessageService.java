// Stand-in for Huawei push (HMS, not served by any registry here): the service that receives
// HMS messages and tokens. No HMS server delivers anything here; subclasses override the hooks.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
