/*
 * Centres the subscription title horizontally and places it a margin below the explanations, so it
 * sits under the text-and-explanations band and the description then hangs below it.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for subscription title
 * @param explanationsReference of the subscription
 * */
internal class SubscriptionTitleConstraint(
    private val explanationsReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(titleConstraint: ConstrainScope) {
        with(titleConstraint) {
            centerHorizontallyTo(parent)
            top.linkTo(explanationsReference.bottom, margin = dimensions.dimen_40)
        }
    }
}
