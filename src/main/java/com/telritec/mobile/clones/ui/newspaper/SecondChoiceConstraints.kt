/*
 * Places the second choice image centred vertically, 15dp from the parent's end edge, and starting
 * 5dp after the first image ends, mirroring FirstChoiceConstraints.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecondChoiceConstraints(
    private val firstChoiceRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, 15.dp)
            start.linkTo(firstChoiceRef.end, 5.dp)
        }
    }
}
