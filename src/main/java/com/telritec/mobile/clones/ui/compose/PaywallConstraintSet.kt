/*
 * Builds the paywall layout as a chain of dependencies: the container is constrained first, then
 * the title, collection, divider and buttons, each given the reference made just before it. Each
 * item's position therefore hangs on the one before, and every id here must match the layoutId set
 * on the matching child.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.constraintlayout.compose.ConstraintSetScope

internal object PaywallConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val containerRef = constraintSetScope.createRefFor("containerReference")
        val titleRef = constraintSetScope.createRefFor("titleReference")
        val collectionRef = constraintSetScope.createRefFor("collectionReference")
        val dividerRef = constraintSetScope.createRefFor("dividerReference")
        val buttonsRef = constraintSetScope.createRefFor("buttonReference")

        constraintSetScope.constrain(containerRef, ContainerConstraint)
        constraintSetScope.constrain(titleRef, TitleConstraint(containerRef))
        constraintSetScope.constrain(collectionRef, CollectionConstraint(titleRef))
        constraintSetScope.constrain(dividerRef, DividerConstraint(collectionRef))
        constraintSetScope.constrain(buttonsRef, ButtonConstraint(dividerRef))
    }
}
