/*
 * Draws a full-bleed toolbar background as a Drawable. The area left of the bullet's centre is
 * filled with the secondary colour and the area to the right with the primary colour. A white bold
 * bullet is drawn on top, followed by an optional bitmap rasterized from a drawable resource
 * looked up by name. The constructor parses colours, measures text with the shared paint and loads
 * the bitmap once. draw() then lays everything out from the current bounds, centring content in
 * the area below paddingTop.
 */
package com.telritec.mobile.news.newspaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
internal class ToolbarFacet(
    private val context: Context,
    private val paddingTop: Int,
    primaryColorHexa: String,
    secondaryColorHexa: String,
    drawableName: String
) : Drawable() {

    companion object {
        private const val SEPARATOR = "•"
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string, so construction
     * fails.
     */
    private val primaryColor = Color.parseColor(primaryColorHexa)
    private val secondaryColor = Color.parseColor(secondaryColorHexa)
    private val separatorAndSpace = "$SEPARATOR "
    /**
     * 14dp, used above and below the text for the intrinsic height and as the baseline offset in
     * draw().
     */
    private val paddingY =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            context.resources.displayMetrics
        )

    /**
     * An sp unit, so the text scales with the user's font-size setting.
     */
    private val textSize =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            38f,
            context.resources.displayMetrics
        )

    private val separatorWidth: Int
    private val separatorAndSpaceWidth: Int
    private val spaceWidth: Int

    private val bitmap: Bitmap?
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    private val intrinsicWidth: Int
    private val intrinsicHeight: Int
    private var paddingLeft: Float

    init {
        // Size and fake bold must be set before the width measurements below, since stringWidth
        // measures with this paint.
        paint.textSize = textSize
        paint.isFakeBoldText = true

        separatorWidth = stringWidth(SEPARATOR)

        separatorAndSpaceWidth = stringWidth(separatorAndSpace)

        spaceWidth = stringWidth(" ")

        // getIdentifier returns 0 when no drawable has this name, so the bitmap stays null and
        // adds 0 to the width.
        val drawableResId: Int = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        bitmap = if (drawableResId > 0) {
            getBitmapFromVectorDrawable(context, drawableResId)
                ?.also {
                    bitmapWidth = it.width
                    bitmapHeight = it.height
                }
                ?: throw IllegalArgumentException("Vector drawable $drawableResId was not found")
        } else null

        // For example, "• " measuring 30 px plus a 200 px bitmap gives 230.
        intrinsicWidth = stringWidth(separatorAndSpace) + bitmapWidth

        // Ascent is negative, so it is negated. With ascent -100 and paddingY 42 (14dp at density
        // 3), this gives 100 + 84 = 184.
        intrinsicHeight = (-paint.fontMetrics.ascent + paddingY * 2).toInt()

        paddingLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            70f,
            context.resources.displayMetrics
        )
    }

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun draw(canvas: Canvas) {
        // Splitting the colours at the bullet's horizontal centre makes the bullet straddle the
        // colour boundary.
        val primaryColorLeft = paddingLeft + separatorWidth / 2f
        val right = bounds.width().toFloat()
        val bottom = bounds.height().toFloat()

        // draw secondary color line
        paint.color = secondaryColor
        canvas.drawRect(0f, 0f, primaryColorLeft, bottom, paint)

        // draw primary color line
        paint.color = primaryColor
        canvas.drawRect(primaryColorLeft, 0f, right, bottom, paint)

        // draw separator
        paint.color = Color.WHITE
        // Baseline in px: bottom 200, paddingTop 40 gives 160 / 2 + 40 = 120, plus paddingY.
        canvas.drawText(SEPARATOR, paddingLeft, (bottom - paddingTop) / 2 + paddingY + paddingTop, paint)
        bitmap?.let {
            // Placed right after "• " and vertically centred in the same area below paddingTop.
            canvas.drawBitmap(it, paddingLeft + separatorAndSpaceWidth, (bottom - paddingTop) / 2 - bitmapHeight / 2f + paddingTop, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /* Define whether or not this drawable is opaque. */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE

    /* Add a color filter used when drawing. */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Sums each character's advance width and truncates the total to Int. reduce throws on an
     * empty string, but every caller passes a non-empty literal.
     */
    private fun stringWidth(value: String): Int {
        return value.toCharArray().size.let { size ->
            FloatArray(size).let { arr ->
                paint.getTextWidths(value, 0, value.length, arr)
                arr.reduce { acc, width -> acc + width }.toInt()
            }
        }
    }

    @Suppress("SameParameterValue")
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds must cover the whole bitmap, or the drawable renders at an empty size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
