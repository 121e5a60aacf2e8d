/*
 * Constraints for the edition picker's description, passed to constrainAs. The picker is a stack:
 * the icon hangs from the parent's top, the title from the icon, the description from the title
 * and the chip group from the description, so moving one element moves everything below it.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Centers the element horizontally and stacks it under the element referenced by `titleRef`.
 */
internal class EditionPickerDescriptionConstraints(private val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * The vertical position follows `titleRef`, so only the horizontal centering is absolute.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        // With the 16 dp gap, a title ending 120 dp down puts the description's top at 136 dp.
        constrainScope.top.linkTo(titleRef.bottom, dimensions.dimen_16)
    }
}
