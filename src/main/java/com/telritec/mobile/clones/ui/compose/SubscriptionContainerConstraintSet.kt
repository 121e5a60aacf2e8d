/*
 * Arranges one subscription card: the text is pinned to the parent's top and start, the
 * explanations sit after it on the same band, and the title and description stack centred beneath
 * them. Each constraint takes the reference created just before it.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstraintSetScope

internal object SubscriptionContainerConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val textRef = constraintSetScope.createRefFor("textReference")
        val explanationsRef = constraintSetScope.createRefFor("explanationsReference")
        val titleRef = constraintSetScope.createRefFor("titleReference")
        val descriptionRef = constraintSetScope.createRefFor("descriptionReference")

        constraintSetScope.constrain(textRef, SubscriptionTextConstraint)
        constraintSetScope.constrain(explanationsRef, SubscriptionExplanationsConstraint(textRef))
        constraintSetScope.constrain(titleRef, SubscriptionTitleConstraint(explanationsRef))
        constraintSetScope.constrain(descriptionRef, SubscriptionDescriptionConstraint(titleRef))
    }
}
