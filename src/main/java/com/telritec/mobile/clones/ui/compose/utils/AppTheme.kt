/*
 * Hands a Dimensions and a CustomTypography down the composition tree and lets composables read
 * them back through AppTheme. ProvideDimens sets both values for its content; a read with no
 * provider above it falls back to the shared dimensions instance and a default CustomTypography.
 */
package com.telritec.mobile.clones.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.telritec.mobile.clones.ui.compose.theme.CustomTypography
import com.telritec.mobile.clones.ui.compose.theme.Dimensions
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** Smallest screen width, in dp, from which a screen counts as large (the sw600dp bucket). */
const val LARGE_SCREEN_MIN_WIDTH_DP = 600

/**
 * A static local: providing a different value recomposes the whole provided subtree instead of
 * tracking individual readers, which suits values that are set once.
 */
private val LocalDimens = staticCompositionLocalOf { dimensions }
private val LocalTypography = staticCompositionLocalOf { CustomTypography() }

/** The dimensions and typography that the nearest [ProvideDimens] hands down. */
object AppTheme {
    /**
     * ReadOnlyComposable because the getter only reads a composition local, so it adds no group of
     * its own and can be called from other read-only composables.
     */
    val dimens: Dimensions
        @Composable @ReadOnlyComposable get() = LocalDimens.current

    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
}

/** Makes [dimensions] and [typography] the values that [AppTheme] answers inside [content]. */
@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    typography: CustomTypography,
    content: @Composable () -> Unit,
) {
    // Both values are provided together, so content inside always sees a matching pair.
    CompositionLocalProvider(
        LocalDimens provides dimensions,
        LocalTypography provides typography,
        content = content,
    )
}

/** True on tablets: the smallest width of the screen is at least [LARGE_SCREEN_MIN_WIDTH_DP]. */
@Composable
@ReadOnlyComposable
fun isLargeScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= LARGE_SCREEN_MIN_WIDTH_DP
