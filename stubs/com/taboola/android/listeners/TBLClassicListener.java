// Stand-in for the Taboola SDK (not served by any registry here): the callbacks of a classic
// unit, each a no-op that subclasses override.
package com.taboola.android.listeners;

public class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }

    public void onResize(int height) {
    }

    /** True lets the SDK open the clicked item itself. */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }
}
