/*
 * Differently named variant that also assigns a MotionMeasurer to designInfoProvider, avoiding
 * overload resolution against the other setter.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

public inline fun SemanticsPropertyReceiver.setDesignInfoProviderAlt(
    measurer: MotionMeasurer
) {
    designInfoProvider = measurer
}
