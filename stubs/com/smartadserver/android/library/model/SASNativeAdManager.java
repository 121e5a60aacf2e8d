// Stand-in for the Smart AdServer display SDK (not served by any registry here): asks for a
// native ad. No ad server answers here, so every load reports "failed to load" to the listener,
// on the main thread.
package com.smartadserver.android.library.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SASNativeAdManager {
    private final Context context;
    private final SASAdPlacement placement;
    private NativeAdListener nativeAdListener;

    public SASNativeAdManager(Context context, SASAdPlacement placement) {
        this.context = context;
        this.placement = placement;
    }

    public NativeAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void loadNativeAd() {
        final NativeAdListener listener = nativeAdListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onNativeAdFailedToLoad(new Exception("No ad: Smart AdServer is not available here")));
        }
    }

    public interface NativeAdListener {
        void onNativeAdLoaded(SASNativeAdElement nativeAdElement);

        void onNativeAdFailedToLoad(Exception exception);
    }
}
