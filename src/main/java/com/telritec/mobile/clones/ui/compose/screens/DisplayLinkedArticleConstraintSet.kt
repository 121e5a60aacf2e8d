/*
 * Builds a ConstraintSet for a linked-article header: a title at the top start, an icon and a
 * stretching line on the title's row, and a full-width collection below. The string ids passed to
 * createRefFor must match the layoutId given to each composable, or these constraints do not reach
 * it.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.ui.compose.theme.dimensions

class DisplayLinkedArticleConstraintSet: (ConstraintSetScope) -> Unit {

    override fun invoke(
        constrainScope: ConstraintSetScope
    ) {
        val titleReference: ConstrainedLayoutReference = constrainScope.createRefFor("titleReference")
        val iconReference: ConstrainedLayoutReference = constrainScope.createRefFor("iconReference")
        val lineReference: ConstrainedLayoutReference = constrainScope.createRefFor("lineReference")
        val collectionReference: ConstrainedLayoutReference = constrainScope.createRefFor("collectionReference")

        constrainScope.constrain(titleReference) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        constrainScope.constrain(iconReference) {
            top.linkTo(titleReference.top)
            bottom.linkTo(titleReference.bottom)
            // Linking both top and bottom to the title centers the icon vertically on the title,
            // 10 after the title's end.
            start.linkTo(titleReference.end, margin = dimensions.dimen_10)
        }

        constrainScope.constrain(lineReference) {
            top.linkTo(titleReference.top)
            bottom.linkTo(titleReference.bottom)
            start.linkTo(iconReference.end)
            end.linkTo(parent.end)
            // fillToConstraints stretches the line across the gap from the icon's end to the
            // parent's end, so its width shrinks as the title and icon grow.
            width = Dimension.fillToConstraints
        }

        constrainScope.constrain(collectionReference) {
            top.linkTo(titleReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The collection spans the whole parent width directly below the title.
            width = Dimension.fillToConstraints
        }
    }
}
