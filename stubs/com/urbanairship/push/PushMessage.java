// Stand-in for the Airship SDK (not served by any registry here): a push's payload as a Bundle
// (the app reads its extras, such as "newsUrl"), and its alert text.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    /** Payload key of the alert text. */
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
