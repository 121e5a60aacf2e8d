// Stand-in for the Google Mobile Ads API (not served by any registry here): the Ad Manager
// banner, a plain empty FrameLayout. No ad server answers here: every load reports "failed to
// load" to the ad listener on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    /** No ad is ever loaded, so this is the first size asked for (null when none was set). */
    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    /**
     * Ignores the request and never checks that the ad unit id and sizes were set, unlike the real
     * view, which throws IllegalStateException when they are missing.
     */
    public void loadAd(AdManagerAdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAdFailedToLoad(new LoadAdError("No ad: Google Mobile Ads is not available here")));
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        adListener = null;
    }
}
