/*
 * Places an element on the author name's row, centered vertically on the referenced author name
 * and pinned to the parent's end edge.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AuthorNameConstraints(
    private val authorNameRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainScope: ConstrainScope
    ) {
        constrainScope.top.linkTo(authorNameRef.top)
        constrainScope.bottom.linkTo(authorNameRef.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
