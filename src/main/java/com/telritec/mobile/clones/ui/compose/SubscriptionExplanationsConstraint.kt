package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for the subscription explanations, placed after the text
 * @param textReference related to the explanations
 **/
internal class SubscriptionExplanationsConstraint(
    private val textReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(explanationConstraint: ConstrainScope) {
        with(explanationConstraint) {
            // Top and bottom both linked to the text centre the explanations vertically on it,
            // beside its end.
            top.linkTo(textReference.top)
            bottom.linkTo(textReference.bottom)
            start.linkTo(textReference.end, margin = dimensions.dimen_12)
        }
    }
}
