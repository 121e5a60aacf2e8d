/*
 * Stateless singleton that places the meta block 16 below the parent's top, aligned to the
 * parent's start edge.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions

object MetaRootConstraints: (ConstrainScope) -> Unit {

    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = dimensions.dimen_16)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
