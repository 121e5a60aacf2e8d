/*
 * Sets a TextView's font from a string resource naming an asset.
 */
package com.telritec.mobile.common.helper.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.telritec.mobile.common.manager.FontManager;

/**
 * Views.
 */
public class ViewHelper {

    /**
     * Only static methods; no instances.
     */
    private ViewHelper() {
    }

    /**
     * Sets the text's font, named by a string resource (a font of the assets).
     */
    public static void setTextFont(Context context, TextView textView, @StringRes int fontNameResId) {
        // Goes through FontManager's cache, so each font file is loaded once. A missing font
        // leaves the view unchanged.
        FontManager.setTypeFace(context, textView, fontNameResId);
    }
}
