/*
 * Constraints for the edition picker's icon, the top of the stack; it is an object because it
 * links only to the parent and needs no ref.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.constraintlayout.compose.ConstrainScope
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Centers the element horizontally in the parent, offset below the parent's top edge.
 */
internal object EditionPickerIconConstraints : (ConstrainScope) -> Unit {
    /**
     * The same rules apply each time, so a single shared instance is enough.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        // The 16 dp offset from the parent's top shifts every element stacked below the icon by
        // the same amount.
        constrainScope.top.linkTo(constrainScope.parent.top, dimensions.dimen_16)
    }
}
