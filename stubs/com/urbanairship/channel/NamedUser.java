// Stand-in for the Airship SDK (not served by any registry here): the user id tied to the
// channel (older API). Accepted; nothing is sent.
package com.urbanairship.channel;

public class NamedUser {
    public void setId(String id) {
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor();
    }
}
