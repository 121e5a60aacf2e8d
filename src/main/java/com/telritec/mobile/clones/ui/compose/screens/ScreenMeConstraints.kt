/*
 * Stacks a full-width pager at the top of the screen, page dots centred under it and a description
 * under the dots. Each part is linked to the reference of the part above with a fixed margin.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** The pictures pager: top of the screen, full width. */
internal object CollectionConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // dimen_8 below the top, with no side margins, so the pager spans the whole parent
            // width.
            top.linkTo(parent.top, margin = dimensions.dimen_8)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}

/** The page dots: centred under the pager. */
internal class DotsConstraint(private val collectionReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(collectionReference.bottom, margin = dimensions.dimen_8)
            centerHorizontallyTo(parent)
        }
    }
}

/** The picture's description: under the dots, across the screen. */
internal class DescriptionConstraint(private val dotsReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(dotsReference.bottom, margin = dimensions.dimen_16)
            // Inset by dimen_16 on both sides, so with fillToConstraints the text wraps within the
            // parent width minus twice dimen_16.
            start.linkTo(parent.start, margin = dimensions.dimen_16)
            end.linkTo(parent.end, margin = dimensions.dimen_16)
            width = Dimension.fillToConstraints
        }
    }
}
