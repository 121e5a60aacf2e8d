/*
 * Sets its typeface on both the drawing and the measuring paint, so measured widths match the
 * drawn text; family is only passed to TypefaceSpan.
 */
package com.telritec.mobile.clones.components.customview

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws and measures its text in [typeface], a font loaded from the resources. */
class FontSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
