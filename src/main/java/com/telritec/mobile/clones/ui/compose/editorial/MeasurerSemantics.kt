/*
 * Semantics-block extension that stores the given Measurer as the node's designInfoProvider
 * property.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

public inline fun SemanticsPropertyReceiver.setDesignInfoProvider(
    measurer: Measurer
) {
    designInfoProvider = measurer
}
