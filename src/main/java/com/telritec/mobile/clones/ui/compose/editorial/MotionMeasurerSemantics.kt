/*
 * Overload for MotionMeasurer that assigns the measurer to the semantics node's designInfoProvider
 * inside a semantics block.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

public inline fun SemanticsPropertyReceiver.setDesignInfoProvider(
    measurer: MotionMeasurer
) {
    designInfoProvider = measurer
}
