/*
 * Each invoke flips the VisualTransformation in a caller-owned MutableState, so composables
 * reading it recompose.
 */
package com.telritec.mobile.clones.ui.compose.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

// Switches the password field between masked and plain text.
private class PasswordVisibilityToggle(
    private val visualTransformState: MutableState<VisualTransformation>
): () -> Unit {
    override fun invoke() {
        // Only None is unmasked; any other transformation, not just a password mask, becomes None.
        visualTransformState.value = if (visualTransformState.value ==
            VisualTransformation.None) PasswordVisualTransformation()
        else
            VisualTransformation.None
    }
}
