// Stand-in for the Google Mobile Ads API (not served by any registry here): loads native ads. No
// ad server answers here: every load reports "failed to load" to the ad listener, if one is set,
// on the main thread; no native ad is ever delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAdFailedToLoad(new LoadAdError("No ad: Google Mobile Ads is not available here")));
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Keeps only the ad listener; the native-ad listener, context and ad unit id are dropped,
         * whereas the real builder hands them to the loader, which then calls onNativeAdLoaded.
         */
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
