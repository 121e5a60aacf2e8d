package com.telritec.mobile.clones.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import be.misafen.library.core.logger.Logger
import com.telritec.mobile.clones.components.customview.FontSpan
import java.text.Normalizer

/**
 * This extension is used to represent a color provided with a String
 * variable as an Int for instance to call context.getColor()
 * @return the color in Int or null. If the String is blank or not a color, it returns null.
 */
fun String.safeToColorInt(): Int? {
    return try {
        if (this.isBlank()) {
            // A blank string returns early, so it is never parsed or logged.
            return null
        }
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name. Anything else
        // throws the exception caught below.
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        Logger.e("Failed to parse color: $this", e)
        null
    }
}

fun String.toFontSpannable(context: Context, @FontRes font: Int): Spannable {
    return SpannableString(this).apply {
        val newFontSpan = FontSpan(
            "",
            Typeface.create(ResourcesCompat.getFont(context, font), Typeface.NORMAL)!!
        )
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either
        // edge out of the font.
        setSpan(newFontSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Null, empty and whitespace-only strings all become "N/A".
 */
internal fun orNotAvailable(value: String?) = if (value.isNullOrBlank()) NOT_AVAILABLE else value

private const val NOT_AVAILABLE = "N/A"

/**
 * This extension is used to get a hexadecimal color or a Color.name as an Int. If the
 * String is blank or not a color, it returns the [defaultColor].
 * @return the color in Int or the [defaultColor]
 */
@ColorInt
fun String.toColorIntOrElse(context: Context, @ColorRes defaultColor: Int): Int {
    return this.safeToColorInt() ?: ContextCompat.getColor(context, defaultColor)
}

/**
 * Extension function to remove any accent in a String.
 *
 * @return A new String with the accents removed.
 */
fun String.removeAccents(): String {
    // NFD splits an accented letter into its base letter plus combining marks (category Mn), which
    // the regex then drops. For example, "é" becomes "e".
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{Mn}+".toRegex(), "")
}

/**
 * This follows the same rules as safeToColorInt but wraps the result in a Compose Color. It
 * returns null when the string is blank or invalid.
 */
@Composable
fun String.toColor() =
    try {
        if (this.isBlank()) {
            null
        } else {
            androidx.compose.ui.graphics.Color(Color.parseColor(this))
        }
    } catch (e: IllegalArgumentException) {
        Logger.e("Failed to parse color: $this", e)
        null
    }

fun String.getDrawableId(context: Context): Int {
    // getIdentifier returns 0 when no drawable has this name.
    return context.resources.getIdentifier(this, "drawable", context.packageName)
}
