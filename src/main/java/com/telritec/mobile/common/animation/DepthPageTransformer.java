package com.telritec.mobile.common.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * This class apply an effect zoom (next layout is smaller and slide)
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    public static String TAG = "DepthPageTransformer";

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // Pages are reused across positions, so leaving the left side must reset the
            // translation and scale applied on the right side.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Moving right, at position 0.5 the page has alpha 0.5 and scale 0.875. It is shifted
            // by -0.5 × width, so it stays in place while the next page slides over it.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
