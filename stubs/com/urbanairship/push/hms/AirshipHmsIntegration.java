// Stand-in for Airship's Huawei push integration (not served by any registry here): hands HMS
// messages to Airship. Accepted; no notification is posted.
package com.urbanairship.push.hms;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

public class AirshipHmsIntegration {
    private AirshipHmsIntegration() {
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
    }
}
