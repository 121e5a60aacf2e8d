/*
 * Constraints for the edition picker's title, built with the icon's ref so the title hangs below
 * the icon.
 */
package com.telritec.mobile.clones.ui.parameter.town

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telritec.mobile.clones.ui.compose.theme.dimensions

/**
 * Centers the element horizontally and stacks it under the element referenced by `iconRef`.
 */
internal class EditionPickerTitleConstraints(private val iconRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Moving `iconRef` moves this element with it, keeping the gap between them.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        // With the 24 dp gap, an icon ending 80 dp down puts the title's top at 104 dp; the
        // horizontal centring ignores the icon.
        constrainScope.top.linkTo(iconRef.bottom, dimensions.dimen_24)
    }
}
