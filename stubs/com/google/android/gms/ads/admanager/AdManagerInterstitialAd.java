// Stand-in for the Google Mobile Ads API (not served by any registry here): a full-screen ad. No
// ad server answers here: every load reports "failed to load" to the callback on the main
// thread, so no interstitial is ever made or shown.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class AdManagerInterstitialAd {
    private AdManagerInterstitialAd() {
    }

    public static void load(Activity activity, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError("No ad: Google Mobile Ads is not available here")));
    }

    public void show(Activity activity) {
    }
}
