// Stand-in for the Airship SDK (not served by any registry here): the app's hook, run by
// UAirship.takeOff once the shared instance exists. The app names its subclass in the manifest's
// application meta-data "com.urbanairship.autopilot".
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Autopilot {
    static final String META_DATA_KEY = "com.urbanairship.autopilot";

    public void onAirshipReady(UAirship airship) {
    }

    /** The Autopilot named in the manifest, or null when none is named or it can't be made. */
    static Autopilot fromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData == null ? null : metaData.getString(META_DATA_KEY);
            if (className == null) {
                return null;
            }
            return (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("Airship", "Autopilot not started", e);
            return null;
        }
    }
}
