/*
 * Shorthands for Compose padding: paddingH sets start and end to one value and paddingV sets top
 * and bottom; the other two sides default to zero.
 */
package com.telritec.mobile.clones.extensions

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.paddingH(horizontal: Dp, top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier {
    return padding(start = horizontal, top = top, end = horizontal, bottom = bottom)
}

fun Modifier.paddingV(vertical: Dp, start: Dp = 0.dp, end: Dp = 0.dp): Modifier {
    return padding(start = start, top = vertical, end = end, bottom = vertical)
}
