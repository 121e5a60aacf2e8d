/*
 * Replaces a tag's text with a label: getSize adds padding on both sides of the measured text so
 * the line reserves room, and draw paints a rounded box from ascent to descent, an outline when
 * hasStroke is set, then the text inset by the padding. draw borrows the shared Paint and restores
 * its colour, style and stroke width, so text drawn after the span keeps its own look.
 */
package com.telritec.mobile.clones.components.article

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.roundToInt

/** Room left on each side of the label, as a share of the text size. */
private const val PADDING_RATIO = 0.4f

/**
 * A tag drawn as a rounded label, as the Compose titles draw theirs. An outlined tag ([hasStroke])
 * is filled with [strokeColor] and written in [backgroundColor], its outline in [backgroundColor],
 * or in [strokeColor] on a dark surface ([isOnDarkColor]); a plain tag is filled with
 * [backgroundColor] and written in [strokeColor].
 */
class RoundedBackgroundSpan(
    @ColorInt private val strokeColor: Int,
    @ColorInt private val backgroundColor: Int,
    private val hasStroke: Boolean,
    private val isOnDarkColor: Boolean,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * paint.textSize * PADDING_RATIO).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val padding = paint.textSize * PADDING_RATIO
        val rect = RectF(x, y + paint.ascent(), x + paint.measureText(text, start, end) + 2 * padding, y + paint.descent())
        val radius = rect.height() / 4
        val color = paint.color
        val style = paint.style
        paint.style = Paint.Style.FILL
        paint.color = if (hasStroke) strokeColor else backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (hasStroke) {
            val width = paint.strokeWidth
            paint.style = Paint.Style.STROKE
            // The outline is a sixteenth of the text size but never thinner than 1: size 20 gives
            // 1.25, size 12 gives 1.
            paint.strokeWidth = max(1f, paint.textSize / 16)
            paint.color = if (isOnDarkColor) strokeColor else backgroundColor
            canvas.drawRoundRect(rect, radius, radius, paint)
            paint.strokeWidth = width
            paint.style = Paint.Style.FILL
        }
        paint.color = if (hasStroke) backgroundColor else strokeColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = color
        paint.style = style
    }
}
