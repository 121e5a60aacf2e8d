/*
 * Shows validation errors on a TextInputLayout when its edit text loses focus, and clears them
 * when it regains focus. Each setup function installs one focus listener that reads the text, runs
 * a caller-supplied validator and, on failure, sets the layout's error from a string resource.
 */
package com.telritec.mobile.clones.utils

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object FormUtils {

    const val REQUIRED = "*"

    /**
     * Installing replaces any focus listener already on the edit text. The edit text must be a
     * TextInputEditText, or the cast fails. A null errorMessageId means a failed check sets no
     * error.
     */
    fun setupInputTextValidation(
        context: Context,
        inputLayout: TextInputLayout,
        validator: (String) -> Boolean,
        errorMessageId: Int?
    ) {
        inputLayout.editText?.setOnFocusChangeListener { editText, hasFocus ->
            val emailEditText = editText as TextInputEditText
            if (!hasFocus) {
                val emailText = emailEditText.text.toString()
                if (!validator(emailText) && errorMessageId != null) {
                    inputLayout.error = context.getString(errorMessageId)
                }
            } else {
                // Regaining focus is the only path that clears the error; leaving with valid text
                // keeps whatever was there.
                inputLayout.error = null
            }
        }
    }

    /**
     * comparedText is captured once here, so later edits to the source field are not seen. The
     * validator receives comparedText first and the field's text second.
     */
    fun setupInputTextValidationByComparison(
        context: Context,
        inputLayout: TextInputLayout,
        comparedText: String,
        validator: (String, String) -> Boolean,
        errorMessageId: Int?
    ) {
        inputLayout.editText?.setOnFocusChangeListener { editText, hasFocus ->
            val emailEditText = editText as TextInputEditText
            if (!hasFocus) {
                val emailText = emailEditText.text.toString()
                if (!validator(comparedText, emailText) && errorMessageId != null) {
                    inputLayout.error = context.getString(errorMessageId)
                }
            } else {
                inputLayout.error = null
            }
        }
    }

}
