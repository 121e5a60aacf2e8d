// Stand-in for the Smart AdServer display SDK (not served by any registry here): the SDK-wide
// settings (site id, location detection, logging). Accepted; no ad is ever served.
package com.smartadserver.android.library.util;

import android.content.Context;

public class SASConfiguration {
    private static final SASConfiguration INSTANCE = new SASConfiguration();

    private int siteId;
    private boolean automaticLocationDetectionAllowed;
    private boolean loggingEnabled;

    public static SASConfiguration getSharedInstance() {
        return INSTANCE;
    }

    public void configure(Context context, int siteId) {
        this.siteId = siteId;
    }

    public void setAutomaticLocationDetectionAllowed(boolean allowed) {
        this.automaticLocationDetectionAllowed = allowed;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }
}
