/*
 * Swaps its text for an icon sized to the TextView's text: getSize reserves the scaled width on
 * the line, and draw gives the icon that same size and paints it centred between the line's top
 * and bottom.
 */
package com.telritec.mobile.clones.components.article

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import kotlin.math.roundToInt

/** Draws [drawable] as tall as the text of [view], centred on the line; a null drawable takes no room. */
class CenteredImageSpan(private val view: TextView, private val drawable: Drawable?) : ReplacementSpan() {

    private fun width(): Int {
        val icon = drawable ?: return 0
        val height = view.textSize.roundToInt()
        // Keeps the aspect ratio: text size 40 and a 48 by 24 icon give width 80; with no
        // intrinsic height the icon is drawn square.
        val ratio = if (icon.intrinsicHeight > 0) icon.intrinsicWidth.toFloat() / icon.intrinsicHeight else 1f
        return (height * ratio).roundToInt()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val icon = drawable ?: return
        val height = view.textSize.roundToInt()
        icon.setBounds(0, 0, width(), height)
        canvas.save()
        canvas.translate(x, (top + bottom - height) / 2f)
        icon.draw(canvas)
        canvas.restore()
    }
}
