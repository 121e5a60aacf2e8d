/*
 * Supplies a constraint block that places an element directly beneath the dots indicator,
 * stretched across the parent.
 */
package com.telritec.mobile.clones.ui.compose.editorial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Contraintes d'un élément placé sous les dots indicator
 */
internal class DotsConstraints(
    private val dotsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(dotsRef.bottom)
        // Only the start edge gets the dimen_15 margin, so the element is inset at the start and
        // flush at the end.
        scope.start.linkTo(scope.parent.start, margin = dimensions.dimen_15)
        scope.end.linkTo(scope.parent.end)
        // The width fills the span between that margin and the parent end.
        scope.width = Dimension.fillToConstraints
    }
}
