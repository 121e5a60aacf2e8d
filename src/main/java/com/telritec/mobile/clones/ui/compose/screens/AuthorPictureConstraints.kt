/*
 * Places the author block 10 below the parent's top, starting either at the parent's start or just
 * after the referenced picture, depending on whether the picture is empty.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

class AuthorPictureConstraints(
    private val isPictureEmpty: Boolean,
    private val authorPictureRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = dimensions.dimen_10)
        // When isPictureEmpty is true, the block starts at the parent's start with margin 0;
        // otherwise it starts 15 after the picture's end edge.
        constrainScope.start.linkTo(
            if (isPictureEmpty) constrainScope.parent.start else authorPictureRef.end,
            margin = if (isPictureEmpty) dimensions.dimen_0 else dimensions.dimen_15
        )
    }
}
