/*
 * Places a composable directly below the switch reference given at construction and centers it
 * horizontally in the parent.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraints(
    private val switchReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(switchReference.bottom)
            centerHorizontallyTo(parent)
        }
    }
}
