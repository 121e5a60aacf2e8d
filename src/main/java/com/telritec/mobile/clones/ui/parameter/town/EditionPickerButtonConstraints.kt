/*
 * Held as a shared lambda value rather than a class because it links only to the parent and needs
 * no reference to another element. Its margin comes from the top-level dimensions, not from the
 * values provided to composition.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Pins the element to the parent's bottom edge and stretches it between the parent's start and
 * end.
 */
internal val EditionPickerButtonConstraints = { constraintScope: ConstrainScope ->

    constraintScope.apply {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The bottom margin is read from the top-level dimensions on each call, giving 32 dp
        // between the element's bottom and the parent's.
        bottom.linkTo(parent.bottom, dimensions.dimen_32)
        // Without this, the width would wrap its content and the linked edges would only center
        // it.
        width = Dimension.fillToConstraints
    }
    Unit
}
