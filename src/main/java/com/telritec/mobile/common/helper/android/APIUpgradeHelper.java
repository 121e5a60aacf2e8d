/*
 * Wraps framework calls behind a single form: HTML to spans with null accepted, and layout
 * inflation with or without a parent.
 */
package com.telritec.mobile.common.helper.android;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Framework calls whose form changed across Android versions.
 */
public class APIUpgradeHelper {

    public static Spanned fromHtml(String html) {
        // A null string is parsed as the empty string instead of being passed to Html.fromHtml.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Inflates a layout that its caller adds to a parent itself.
     */
    public static View inflate(LayoutInflater inflater, int layoutResId) {
        // With a null root, the layout_* attributes of the layout's root element are not applied
        // until a parent gives it layout parameters.
        return inflater.inflate(layoutResId, null, false);
    }

    public static View inflate(LayoutInflater inflater, int layoutResId, boolean attachToRoot) {
        // Because the root is null, attachToRoot cannot attach the view to anything.
        return inflater.inflate(layoutResId, null, attachToRoot);
    }

    /**
     * Inflates a layout with the layout parameters of the parent it will go to, without adding it.
     */
    public static View inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        // The parent only supplies the layout parameters. Because of false, the caller still has
        // to add the returned view.
        return inflater.inflate(layoutResId, parent, false);
    }
}
