/*
 * Fades each ViewPager page by its distance from the centre and scrolls its content by that same
 * fraction of its width, leaving the centred page fully opaque and unscrolled.
 */
package com.telritec.mobile.common.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * This class change the alpha and slide the fragment.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    public static String TAG = "AlphaPageTransformer";

    @Override
    public void transformPage(View view, float position) {
        // Alpha falls linearly: position -0.5 gives 0.5.
        view.setAlpha(1 - Math.abs(position));
        if (position < 0) {
            float translationX = view.getWidth() * position;
            view.setScrollX((int) translationX);
        } else if (position > 0) {
            // Both branches end with scrollX = width*position: width 400 gives -100 at -0.25 and
            // 100 at 0.25.
            float translationX = view.getWidth() * -position;
            view.setScrollX((int) -translationX);
        } else {
            // Page is centered
            view.setScrollX(0);
        }
    }
}
