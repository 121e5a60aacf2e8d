/*
 * Resolves colors for the status bar, toolbar, swipe-to-refresh indicator and large article items.
 * A caller-supplied color string is parsed with Color.parseColor. When that string is null or
 * empty, a color resource specific to the element is used instead. Item backgrounds start from the
 * section's color or the primary color and are then darkened.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.util.ColorUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;

public class ThemeManager {

    //----------------------------------------------------------------------------------------------
    // Status bar
    //----------------------------------------------------------------------------------------------
    public static int getStatusBackgroundColor(Context context, String color) {

        // A non-empty string Color.parseColor cannot read, such as "blue-ish", makes it throw
        // IllegalArgumentException; the resource fallback below applies only to null or empty
        // input.
        if (!TextUtils.isEmpty(color)) {
            return defaultBehaviour(context, color);
        }

        return ContextCompat.getColor(context, R.color.statusbar__bgColor);
    }

    //----------------------------------------------------------------------------------------------
    // Toolbar
    //----------------------------------------------------------------------------------------------
    public static int getToolbarBackgroundColor(Context context, String color) {

        if (!TextUtils.isEmpty(color)) {
            return defaultBehaviour(context, color);
        }
        return ContextCompat.getColor(context, R.color.toolbar__bgColor);
    }

    /**
     * Unlike the other getters, takes no override string and always reads the toolbar menu-item
     * resource.
     */
    public static int getToolbarTitleFontColor(Context context) {
        return ContextCompat.getColor(context, R.color.toolbar__bgColor__menuItem);
    }


    //----------------------------------------------------------------------------------------------
    // Swipe to refresh
    //----------------------------------------------------------------------------------------------
    public static int getSwipeRefreshLayoutColor(Context context, String color) {

        if (!TextUtils.isEmpty(color)) {
            return defaultBehaviour(context, color);
        }

        return ContextCompat.getColor(context, R.color.screen__bgColor__swipeToRefresh);
    }

    //----------------------------------------------------------------------------------------------
    // Items
    //----------------------------------------------------------------------------------------------
    public static int getItemArticleLargeTextBackgroundColor(Context context, DPISection section) {

        int defaultColor = ContextCompat.getColor(context, R.color.primary_color);

        int resultColor = defaultColor;

        // A null section or one without a color keeps the primary color; otherwise the section's
        // string is parsed, for example "#FF0000".
        if (section != null && !TextUtils.isEmpty(section.getColor())) {
            resultColor = Color.parseColor(section.getColor());
        }

        // Both the section color and the primary fallback go through ColorUtils.darkerColor with
        // factor 0.5.
        return ColorUtils.darkerColor(resultColor, .5f);
    }


    //----------------------------------------------------------------------------------------------
    // Default behaviour
    //----------------------------------------------------------------------------------------------
    private static int defaultBehaviour(Context context, String color) {

        if (!TextUtils.isEmpty(color)) {
            return Color.parseColor(color);
        }

        return ContextCompat.getColor(context, R.color.primary_color);
    }

}
