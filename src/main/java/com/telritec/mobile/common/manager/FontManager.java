/*
 * Loads typefaces from asset paths and applies them to TextViews. Each font name is loaded at most
 * once: every lookup goes through one synchronized cache that also stores failures as null, so a
 * missing asset is not tried again. init stores the application's AssetManager, and before init
 * each lookup falls back to the assets of the context passed in.
 */
package com.telritec.mobile.common.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the fonts that the app ships in its assets (a font is named by its asset path, e.g.
 * "fonts/roboto_medium.ttf"). Each font is loaded once.
 */
public class FontManager {

    private static final String TAG = "FontManager";

    /**
     * Maps asset path to typeface. A null value means the asset was tried and failed, and
     * containsKey still reports that entry as present.
     */
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();
    /**
     * Set by init from the application context. Until then it is null.
     */
    private static AssetManager sAssets;

    public static void init(Context context) {
        sAssets = context.getApplicationContext().getAssets();
    }

    public static void setTypeFace(Context context, TextView textView, int fontNameResId) {
        setTypeFace(context, textView, context.getString(fontNameResId));
    }

    /**
     * A font that the assets lack leaves the text view's typeface as it is.
     */
    public static void setTypeFace(Context context, TextView textView, String font) {
        // A null view or an empty font name returns without touching the view.
        if (textView == null || TextUtils.isEmpty(font)) {
            return;
        }
        Typeface typeface = getTypeface(context, font);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * synchronized because the static map is shared by every caller, on any thread.
     */
    public static synchronized Typeface getTypeface(Context context, String font) {
        if (!sTypefaces.containsKey(font)) {
            AssetManager assets = sAssets != null ? sAssets : context.getAssets();
            Typeface typeface = null;
            try {
                // Typeface.createFromAsset throws a RuntimeException when the asset is missing or
                // unreadable. The exception is logged as a warning and caught here.
                typeface = Typeface.createFromAsset(assets, font);
            } catch (RuntimeException e) {
                Log.w(TAG, "No font asset " + font);
            }
            // Storing the null result makes a failed font stay failed: later calls return null
            // without reading the assets again.
            sTypefaces.put(font, typeface);
        }
        return sTypefaces.get(font);
    }
}
