/*
 * Tints drawables with a colour and sets the result on an ImageView or a menu item. Every path
 * goes through tintDrawable, which first mutates the drawable and then wraps and tints it with
 * DrawableCompat.
 */
package com.telritec.mobile.common.helper.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints icons with a colour.
 */
public class DrawableHelper {

    public static Drawable setTint(Drawable drawable, @ColorInt int color) {
        // Callers must use the returned drawable, which may be a wrapper around the one passed in.
        // The tint is set on the wrapper.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawable(Context context, Drawable drawable, @ColorRes int colorResId) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        return setTint(drawable.mutate(), ContextCompat.getColor(context, colorResId));
    }

    public static void tintImageView(Context context, ImageView imageView, @DrawableRes int drawableResId, @ColorRes int colorResId) {
        imageView.setImageDrawable(tintDrawable(context, ContextCompat.getDrawable(context, drawableResId), colorResId));
    }

    public static void tintMenuItem(Context context, MenuItem menuItem, @DrawableRes int drawableResId, @ColorRes int colorResId) {
        menuItem.setIcon(tintDrawable(context, ContextCompat.getDrawable(context, drawableResId), colorResId));
    }
}
