/*
 * Lays out one benefit row by making an icon reference and a text reference and constraining each
 * against the other; the ids must match the children's layoutIds.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstraintSetScope

internal object BenefitsConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val iconRef = constraintSetScope.createRefFor("iconReference")
        val textRef = constraintSetScope.createRefFor("textReference")

        constraintSetScope.constrain(iconRef, IconConstraint(textRef))
        constraintSetScope.constrain(textRef, TextConstraint(iconRef))
    }
}
