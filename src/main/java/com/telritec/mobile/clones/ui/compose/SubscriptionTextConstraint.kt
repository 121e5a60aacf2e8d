/*
 * Anchors the subscription text to the parent's top and start with margins; it depends on no other
 * item, so the explanations can follow it.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Constraint for subscription texts that are in Subscriptions collection
 */
internal object SubscriptionTextConstraint : (ConstrainScope) -> Unit {
    override fun invoke(textConstaint: ConstrainScope) {
        with(textConstaint) {
            top.linkTo(parent.top, margin = dimensions.dimen_15)
            start.linkTo(parent.start, margin = dimensions.dimen_20)
        }
    }
}
