/*
 * Constraints for the edition picker's chip group, built with the description's ref so the group
 * follows wherever the description is placed. The instance is a function object that is passed to
 * constrainAs.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Places the element under `descriptionRef`, linked to both parent edges with no width rule.
 */
internal class EditionPickerCollectionConstraints(private val descriptionRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * With the 32 dp gap, a description ending 200 dp down puts the group's top at 232 dp.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // The larger gap here separates the chip group from the text above it.
        constrainScope.top.linkTo(descriptionRef.bottom, dimensions.dimen_32)
        // With both edges linked and width left unset, the element is centered rather than
        // stretched.
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
