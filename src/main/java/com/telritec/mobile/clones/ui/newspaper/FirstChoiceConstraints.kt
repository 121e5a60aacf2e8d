/*
 * Places the first choice image centred vertically in the parent, 15dp from its start edge, and
 * ending 5dp before the second image begins.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FirstChoiceConstraints(
    private val secondChoiceRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, 15.dp)
            // SecondChoiceConstraints links back to this image with its own 5dp margin, so the two
            // images are bound to each other.
            end.linkTo(secondChoiceRef.start, 5.dp)
        }
    }
}
