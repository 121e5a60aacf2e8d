// Stand-in for the Smart AdServer display SDK (not served by any registry here): the media (video) area of a native ad,
// a plain empty FrameLayout.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASNativeAdElement;

public class SASNativeAdMediaView extends FrameLayout {
    public SASNativeAdMediaView(Context context) {
        super(context);
    }

    public SASNativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored, unlike the Smart SDK view, which plays the ad's media.
     */
    public void setNativeAdElement(SASNativeAdElement nativeAdElement) {
    }
}
