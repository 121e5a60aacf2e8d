// Stand-in for the Teads SDK (not served by any registry here): the callbacks of an inRead ad,
// each a no-op that subclasses override.
package tv.teads.sdk.android;

public class TeadsListener {
    public void onAdLoaded(float ratio) {
    }

    public void onRatioUpdated(float ratio) {
    }

    public void closeAd() {
    }
}
