/*
 * Centres a benefit icon vertically on its text by linking the icon's top and bottom to the text's
 * top and bottom, so taller text keeps the icon at its middle.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for icons that are in benefits collection
 */
internal class IconConstraint(
    private val textReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(iconConstraint: ConstrainScope) {
        with(iconConstraint) {
            top.linkTo(textReference.top)
            bottom.linkTo(textReference.bottom)
        }
    }
}
