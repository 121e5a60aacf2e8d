// Stand-in for the Smart AdServer display SDK (not served by any registry here): the AdChoices badge of a native ad,
// a plain empty FrameLayout.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASNativeAdElement;

public class SASAdChoicesView extends FrameLayout {
    public SASAdChoicesView(Context context) {
        super(context);
    }

    public SASAdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored, unlike the Smart SDK view, which shows the ad's AdChoices badge.
     */
    public void setNativeAdElement(SASNativeAdElement nativeAdElement) {
    }
}
