// Stand-in for the Google Mobile Ads API (not served by any registry here): the callbacks of an
// ad load, each a no-op that subclasses override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
