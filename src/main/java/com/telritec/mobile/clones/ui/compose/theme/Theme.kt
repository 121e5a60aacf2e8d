package com.telritec.mobile.clones.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.telritec.mobile.clones.ui.compose.utils.AppTheme
import com.telritec.mobile.clones.ui.compose.utils.ProvideDimens

/**
 * Convenience val to return dim from the [AppTheme].
 */
val dim: Dimensions @Composable get() = AppTheme.dimens

/**
 * Convenience val to return the typography from the [AppTheme].
 */
val typ: CustomTypography @Composable get() = AppTheme.typography

/**
 * Wraps content with the app dimensions and typography, then a MaterialTheme using its default
 * colors, shapes and typography.
 */
@Composable
fun AppTheme(
    content: @Composable () -> Unit,
) {
    ProvideDimens(
        dimensions = dimensions,
        typography = typography
    ) {
        MaterialTheme(
            content = content,
        )
    }
}
