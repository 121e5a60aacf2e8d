// Stand-in for the Airship SDK (not served by any registry here): the user tied to the channel.
// identify and reset are accepted; nothing is sent.
package com.urbanairship.contacts;

public class Contact {
    public void identify(String externalId) {
    }

    public void reset() {
    }
}
