/*
 * Centres the buttons across the parent and places them a margin below the divider reference they
 * receive.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for buttons
 * @param dividerRef - Divider reference to constraint
 **/
internal class ButtonConstraint(
    private val dividerRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(buttonConstraint: ConstrainScope) {
        with(buttonConstraint) {
            centerHorizontallyTo(parent)
            // Only the top is linked, so the buttons keep their own content height.
            top.linkTo(dividerRef.bottom, margin = dimensions.dimen_16)
        }
    }
}
