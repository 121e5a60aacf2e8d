package com.telritec.mobile.common.util;

import android.graphics.Color;

/**
 * Colour arithmetic.
 */
public class ColorUtils {

    /**
     * The colour with its red, green and blue scaled by the factor (0.5 halves them); alpha is
     * kept.
     */
    public static int darkerColor(int color, float factor) {
        return Color.argb(Color.alpha(color),
                Math.max((int) (Color.red(color) * factor), 0),
                Math.max((int) (Color.green(color) * factor), 0),
                Math.max((int) (Color.blue(color) * factor), 0));
    }

    /**
     * The colour with this opacity (0 transparent, 1 opaque).
     */
    public static int adjustAlphaColor(int color, float factor) {
        return Color.argb(Math.round(255 * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
