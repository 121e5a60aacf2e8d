/*
 * Resource and display helpers: drawable lookup by name, dp/px conversion, rendering a drawable
 * resource to a bitmap, and choosing a readable foreground colour for a background colour.
 */
@file:JvmName("ResourcesExtKt")

package com.telritec.mobile.clones.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telritec.mobile.clones.R

/**
 * getIdentifier returns 0 when no drawable with that name exists in the package.
 */
fun Resources.getDrawableResIdByIdentifier(resName: String, packageName: String): Int {
    return getIdentifier(resName, "drawable", packageName)
}

/**
 * Truncates toward zero: 3 dp at density 2.75 gives 8.25, which becomes 8 px.
 */
fun Resources.dpToPx(dp: Int) =
    (dp * (this.displayMetrics.density)).toInt()

fun Resources.pxToDp(px: Int) =
    (px / this.displayMetrics.density).toInt()

/**
 * Throws if the resource cannot be loaded. The drawable needs a positive intrinsic width and
 * height for createBitmap.
 */
fun @receiver:DrawableRes Int.toBitmap(context: Context): Bitmap {
    val drawable = ContextCompat.getDrawable(context, this)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun Context.getContrastedColorOn(
    @ColorRes color: Int,
    threshold: Float = 0.5f,
    @ColorRes onDark: Int = R.color.white,
    @ColorRes onLight: Int = R.color.black
): Int {
    // A luminance at or above the threshold means a light background, so onLight is returned.
    // White has luminance 1.0 and yields black by default.
    return if (ColorUtils.calculateLuminance(ContextCompat.getColor(this, color)) >= threshold) ContextCompat.getColor(this, onLight) else ContextCompat.getColor(
        this, onDark
    )
}
