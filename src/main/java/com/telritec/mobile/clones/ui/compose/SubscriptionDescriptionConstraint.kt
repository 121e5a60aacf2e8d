/*
 * Centres the subscription description across the parent and places it a margin below the title
 * reference it receives.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint for subscription description
 * @param titleReference of the description
 * */
internal class SubscriptionDescriptionConstraint(
    private val titleReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(descriptionConstraint: ConstrainScope) {
        with(descriptionConstraint) {
            centerHorizontallyTo(parent)
            // Only the top is linked, so the description keeps its own content height.
            top.linkTo(titleReference.bottom, margin = dimensions.dimen_10)
        }
    }
}
