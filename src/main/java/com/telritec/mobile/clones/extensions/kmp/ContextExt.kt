package com.telritec.mobile.clones.extensions.kmp

import android.content.Context

/**
 * Converts the given `dp` value to `px` value with respect to the screen density.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
