package com.telritec.mobile.common.util;

import androidx.annotation.ColorRes;

/**
 * The app's colours for the legacy screens, given once by the application (the dialogs of
 * MaterialDialogHelper take their button and widget colours from it).
 */
public class LegacyAppConfigUtils {

    private static LegacyAppConfigUtils sInstance;

    private final int mColorPrimaryRes;
    private final int mColorAccentRes;

    private LegacyAppConfigUtils(int colorPrimaryRes, int colorAccentRes) {
        mColorPrimaryRes = colorPrimaryRes;
        mColorAccentRes = colorAccentRes;
    }

    public static synchronized LegacyAppConfigUtils getInstance(@ColorRes int colorPrimaryRes, @ColorRes int colorAccentRes) {
        sInstance = new LegacyAppConfigUtils(colorPrimaryRes, colorAccentRes);
        return sInstance;
    }

    /**
     * The colours last given, or null before the application gave them.
     */
    public static LegacyAppConfigUtils getInstance() {
        return sInstance;
    }

    @ColorRes
    public int getColorPrimaryRes() {
        return mColorPrimaryRes;
    }

    @ColorRes
    public int getColorAccentRes() {
        return mColorAccentRes;
    }
}
