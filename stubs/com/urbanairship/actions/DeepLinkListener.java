// Stand-in for the Airship SDK (not served by any registry here): the app's deep link handler;
// true when it handled the link.
package com.urbanairship.actions;

public interface DeepLinkListener {
    boolean onDeepLink(String deepLink);
}
