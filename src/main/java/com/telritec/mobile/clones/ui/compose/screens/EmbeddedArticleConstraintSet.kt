/*
 * Builds a ConstraintSet for an embedded article: a title, a chapo beside a divider, and a body
 * below. All four references are created before any constraint, so the divider's constraints can
 * receive chapoReference before the chapo itself is constrained.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EmbeddedArticleConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(
        constrainScope: ConstraintSetScope) {
        val titleReference: ConstrainedLayoutReference =
            constrainScope.createRefFor("titleReference")
        val chapoReference: ConstrainedLayoutReference =
            constrainScope.createRefFor("chapoReference")
        val dividerReference: ConstrainedLayoutReference =
            constrainScope.createRefFor("dividerReference")
        val bodyReference: ConstrainedLayoutReference =
            constrainScope.createRefFor("bodyReference")


        constrainScope.constrain(titleReference, EmbeddedTitleConstraints)

        constrainScope.constrain(
            dividerReference,
            EmbeddedDividerConstraints(chapoReference)
        )

        // The chapo sits under the title and starts right after the divider's end edge.
        constrainScope.constrain(chapoReference) {
            top.linkTo(titleReference.bottom)
            start.linkTo(dividerReference.end)
        }

        constrainScope.constrain(bodyReference) {
            top.linkTo(chapoReference.bottom)
            start.linkTo(parent.start)
            // With no fillToConstraints width, the body keeps its own width and is centered
            // between the parent's start and end.
            end.linkTo(parent.end)
        }
    }
}
