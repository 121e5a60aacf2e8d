/*
 * Stretches a composable vertically from the bottom of the switch reference to the top of the
 * button reference, centered horizontally.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ListConstraints(
    private val switchReference: ConstrainedLayoutReference,
    private val buttonReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(switchReference.bottom)
            bottom.linkTo(buttonReference.top)
            centerHorizontallyTo(parent)

            // fillToConstraints sizes the height to the gap between the two linked edges, so the
            // list fills that space.
            height = Dimension.fillToConstraints
        }
    }
}
