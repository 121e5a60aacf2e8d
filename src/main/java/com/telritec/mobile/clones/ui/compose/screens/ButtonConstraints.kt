/*
 * Pins a composable's bottom edge to the parent's bottom and centers it horizontally within the
 * parent.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object ButtonConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
        }
    }
}
