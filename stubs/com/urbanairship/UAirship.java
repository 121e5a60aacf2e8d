// Stand-in for the Airship SDK (not served by any registry here). takeOff makes the shared
// instance and hands it to the Autopilot that the manifest names (meta-data
// "com.urbanairship.autopilot"); channel, contact and push calls are accepted and reach no server.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static volatile UAirship sShared;
    private static Context sApplicationContext;

    private final AirshipConfigOptions configOptions = new AirshipConfigOptions();
    private final AirshipChannel channel = new AirshipChannel();
    private final PushManager pushManager = new PushManager();
    private final Contact contact = new Contact();
    private final NamedUser namedUser = new NamedUser();
    private final PrivacyManager privacyManager = new PrivacyManager();
    private DeepLinkListener deepLinkListener;

    private UAirship() {
    }

    /** Later calls do nothing: the SDK takes off once per process. */
    public static void takeOff(Application application) {
        UAirship airship;
        synchronized (UAirship.class) {
            if (sShared != null) {
                return;
            }
            sApplicationContext = application.getApplicationContext();
            airship = new UAirship();
            sShared = airship;
        }
        Autopilot autopilot = Autopilot.fromManifest(application);
        if (autopilot != null) {
            // Runs on the thread that called takeOff, before takeOff returns; Airship does its
            // take-off work on a background thread.
            autopilot.onAirshipReady(airship);
        }
    }

    public static boolean isFlying() {
        return sShared != null;
    }

    public static UAirship shared() {
        UAirship airship = sShared;
        if (airship == null) {
            throw new IllegalStateException("UAirship.takeOff must be called before shared()");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Contact getContact() {
        return contact;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    /**
     * Kept but never called here, since no action hands it a deep link.
     */
    public void setDeepLinkListener(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }
}
