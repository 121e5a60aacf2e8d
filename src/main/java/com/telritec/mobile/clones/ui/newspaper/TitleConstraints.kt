/*
 * Puts the title 15dp above the first choice image and centres it horizontally by tying both its
 * start and its end to the parent.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraints(
    private val firstChoiceRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // No top link is set, so the title's vertical position comes entirely from this bottom
            // link.
            bottom.linkTo(firstChoiceRef.top, 15.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
