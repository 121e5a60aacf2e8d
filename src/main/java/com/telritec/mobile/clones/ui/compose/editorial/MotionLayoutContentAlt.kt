/*
 * Same shape as MotionLayoutContent: the stored scope becomes the receiver of the with block, and
 * the wrapped content is then composed inside it.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope

@OptIn(ExperimentalMotionApi::class)
class MotionLayoutContentAlt(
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
