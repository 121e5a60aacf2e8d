// Stand-in for the Airship SDK (not served by any registry here): takes tag changes for the
// channel; with no Airship server, apply() sends them nowhere.
package com.urbanairship.channel;

public class TagGroupsEditor {
    /**
     * Group and tag are dropped here, not held until apply.
     */
    public TagGroupsEditor addTag(String group, String tag) {
        return this;
    }

    public TagGroupsEditor removeTag(String group, String tag) {
        return this;
    }

    public void apply() {
    }
}
