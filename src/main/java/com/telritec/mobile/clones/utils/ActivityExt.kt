package com.telritec.mobile.clones.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A fresh View is never attached to a window, so its null token hides nothing when no view has
 * focus.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Find the currently focused view, so we can grab the correct window token from it.
    imm.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken, 0
    )
}
