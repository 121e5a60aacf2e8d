/*
 * Calls the measurer's createDesignElements before composing the wrapped content, so those
 * elements are always emitted ahead of it.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

class MeasurerContent(
    private val measurer: Measurer,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(measurer) {
            createDesignElements()
        }
        content()
    }
}
