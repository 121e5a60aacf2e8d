/*
 * Appends text with one space before it, or after it when end is true.
 */
package com.telritec.mobile.clones.extensions

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.Builder.appendWithSpace(text: String, end: Boolean = false) {
    if (!end) {
        append(" ")
    }
    append(text)
    if (end) {
        append(" ")
    }
}
