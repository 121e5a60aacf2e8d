// Stand-in for the Airship SDK (not served by any registry here): the feature switches
// (bit flags). Accepted; no feature of this stand-in sends anything either way.
package com.urbanairship;

public class PrivacyManager {
    /**
     * The flags are dropped here; Airship stores them.
     */
    public void setEnabledFeatures(int features) {
    }

    public void enable(int features) {
    }
}
