// Stand-in for the Airship SDK (not served by any registry here): the device's push channel.
// With no Airship server the channel is never registered, so it has no id; tag and attribute
// edits are accepted and sent nowhere.
package com.urbanairship.channel;

public class AirshipChannel {
    /** Null: the channel id is given by the server at registration. */
    public String getId() {
        return null;
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor();
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor();
    }
}
