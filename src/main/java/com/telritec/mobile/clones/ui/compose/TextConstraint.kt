/*
 * Positions a benefit text at the parent's top and a margin after the icon's end; the icon only
 * centres vertically on this text, so the two references do not form a loop.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for benefits text
 * @param iconReference to constraint
 */
internal class TextConstraint(
    private val iconReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(textConstraint: ConstrainScope) {
        with(textConstraint) {
            top.linkTo(parent.top)
            start.linkTo(iconReference.end, margin = dimensions.dimen_16)
        }
    }
}
