/*
 * Centres the title horizontally in its parent and pins its bottom to the parent's bottom, with
 * the theme's dimen_15 margin between them.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions

internal object TitleConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom, margin = dimensions.dimen_15)
        }
    }
}
