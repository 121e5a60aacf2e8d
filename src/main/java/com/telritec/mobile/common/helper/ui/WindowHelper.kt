/*
 * Adjusts an activity's window and converts screen units. It sets the status bar colour, locks the
 * current orientation and unlocks it later with lockOrientation and unlockOrientation called as a
 * pair, and converts between dp and pixels with the current display density.
 */
package com.telritec.mobile.common.helper.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.TypedValue
import android.view.WindowManager

/**
 * Screen sizes, dp/pixel conversions, the status bar colour and the orientation lock.
 */
object WindowHelper {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // statusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Keeps the current orientation until unlockOrientation.
     */
    @JvmStatic
    fun lockOrientation(activity: Activity) {
        // The sensor variants still allow a 180° turn within the locked orientation, for example
        // between landscape and reverse landscape.
        activity.requestedOrientation =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        // UNSPECIFIED hands the orientation back to the system and the sensor.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    @JvmStatic
    fun getDeviceWidthInDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        // This is the width in the current orientation. For example, 1080 px at density 3.0 gives
        // 360 dp.
        return metrics.widthPixels / metrics.density
    }

    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Int): Int = convertDpToPixel(context, dp.toFloat())

    /**
     * The result is rounded to the nearest pixel. For example, 10 dp at density 2.625 gives 26.25,
     * which becomes 26.
     */
    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

    /**
     * Not rounded: 26 px at density 2.625 gives about 9.9 dp.
     */
    @JvmStatic
    fun convertPixelsToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density
}
