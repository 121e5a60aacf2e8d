/*
 * Marks form labels as required by appending a coloured star to the visible text. It also sets a
 * content description that combines the plain label with a localised required-field phrase.
 */
@file:JvmName("FormUtilsKt")

package com.telritec.mobile.clones.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telritec.mobile.clones.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Does nothing when the layout has no hint. Otherwise the content description becomes, for
 * example, "Email. " followed by the required-field string.
 */
fun TextInputLayout.markAsRequired() {
    hint?.let { hint ->
        val requiredField = context.getString(R.string.form_requiredField_hint)
        contentDescription = "$hint. $requiredField"
        this.hint = hint.markAsRequired(context)
    }
}

fun TextView.markAsRequired() {
    val label = text
    val requiredField = context.getString(R.string.form_requiredField_hint)
    contentDescription = "$label. $requiredField"
    text = text.markAsRequired(context)
}

/**
 * The span covers only index 0 to 1, so only the first character of requiredText is coloured. The
 * default "*" is one character. The result is a new builder; the receiver is not changed.
 */
private fun CharSequence.markAsRequired(context: Context, requiredText: String = FormUtils.REQUIRED): Spannable {
    val redStar = SpannableString(requiredText)
    redStar.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.required)),
        0,
        1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return SpannableStringBuilder(this).append(redStar)
}
