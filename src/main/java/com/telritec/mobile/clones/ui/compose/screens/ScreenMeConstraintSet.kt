/*
 * Builds the ConstraintLayout rules for a screen from four references created by layout id, giving
 * each its own constraint object. The dots are placed relative to the collection, and the
 * description is placed relative to the dots.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Constraint set for the pictures screen
 * */
internal object ScreenMeConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // These id strings must match the layoutId values on the composables that they
            // position.
            val collectionReference = createRefFor("collectionReference")
            val descriptionReference = createRefFor("descriptionReference")
            val titleReference = createRefFor("titleReference")
            val dotsReference = createRefFor("dotsReference")

            constrain(collectionReference, CollectionConstraint)
            constrain(dotsReference, DotsConstraint(collectionReference))
            constrain(descriptionReference, DescriptionConstraint(dotsReference))
            constrain(titleReference, TitleConstraint)
        }
    }
}
