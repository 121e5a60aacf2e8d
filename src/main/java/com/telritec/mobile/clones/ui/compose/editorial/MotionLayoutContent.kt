/*
 * Wraps a plain composable lambda as a composable object. Inside invoke, the with block makes the
 * MotionLayoutScope the receiver while content is called unchanged.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope

@OptIn(ExperimentalMotionApi::class)
class MotionLayoutContent(
    private val scope: MotionLayoutScope,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            content()
        }
    }
}
