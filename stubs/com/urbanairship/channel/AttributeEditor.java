// Stand-in for the Airship SDK (not served by any registry here): takes attribute changes for
// the channel or named user; with no Airship server, apply() sends them nowhere.
package com.urbanairship.channel;

import java.util.Date;

public class AttributeEditor {
    /**
     * Key and value are dropped here, not held until apply.
     */
    public AttributeEditor setAttribute(String key, String value) {
        return this;
    }

    public AttributeEditor setAttribute(String key, Date value) {
        return this;
    }

    public void apply() {
    }
}
