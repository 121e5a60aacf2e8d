/*
 * Constraint lambdas that stack the wall's parts. A first block is pinned to the parent's top at
 * full width, then the title, the benefits list and the divider each hang below the reference of
 * the part above, with fixed margins. Each class is built with that upper reference, so moving one
 * part means re-linking the next.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/** The paywall's subscription banner: top of the wall, full width. */
internal object ContainerConstraint : (ConstrainScope) -> Unit {
    override fun invoke(containerConstraint: ConstrainScope) {
        with(containerConstraint) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}

/** The wall's title: centred under the banner. */
internal class TitleConstraint(
    private val containerReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(titleConstraint: ConstrainScope) {
        with(titleConstraint) {
            // The width spans the parent minus dimen_20 on each side, so a long title wraps inside
            // it rather than overflowing.
            top.linkTo(containerReference.bottom, margin = dimensions.dimen_24)
            start.linkTo(parent.start, margin = dimensions.dimen_20)
            end.linkTo(parent.end, margin = dimensions.dimen_20)
            width = Dimension.fillToConstraints
        }
    }
}

/** The list of the subscription's benefits: under the title. */
internal class CollectionConstraint(
    private val titleReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(collectionConstraint: ConstrainScope) {
        with(collectionConstraint) {
            // dimen_16 below the title, and inset like the title so their start edges line up.
            top.linkTo(titleReference.bottom, margin = dimensions.dimen_16)
            start.linkTo(parent.start, margin = dimensions.dimen_20)
            end.linkTo(parent.end, margin = dimensions.dimen_20)
            width = Dimension.fillToConstraints
        }
    }
}

/** The line under the benefits, across the wall. */
internal class DividerConstraint(
    private val collectionReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(dividerConstraint: ConstrainScope) {
        with(dividerConstraint) {
            // Also inset by dimen_20, so the line is as wide as the title and the list, not the
            // full wall.
            top.linkTo(collectionReference.bottom, margin = dimensions.dimen_16)
            start.linkTo(parent.start, margin = dimensions.dimen_20)
            end.linkTo(parent.end, margin = dimensions.dimen_20)
            width = Dimension.fillToConstraints
        }
    }
}
