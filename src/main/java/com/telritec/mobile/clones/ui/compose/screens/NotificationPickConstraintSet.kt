/*
 * Builds the constraint set for a picker screen by creating string-keyed references for seven
 * composables and applying one constraint object to each. Composables are matched to these
 * references through a layoutId equal to the same strings, so renaming a key here requires the
 * same change at the call site. The icon is also placed in a packed vertical chain before the
 * per-item constraints are applied.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSetScope

internal object NotificationPickConstraintSet : Function1<ConstraintSetScope, Unit> {

    override fun invoke(constraintSet: ConstraintSetScope) {
        with(constraintSet) {
            // All references are created before any constrain call because several constraint
            // objects take other references as constructor arguments.
            val iconReference = createRefFor("iconReference")
            val iconButtonReference = createRefFor("iconButtonReference")
            val textReference = createRefFor("textReference")
            val switchReference = createRefFor("switchReference")
            val dividerReference = createRefFor("dividerReference")
            val listReference = createRefFor("listReference")
            val buttonReference = createRefFor("buttonReference")

            // Packs the icon near the top of the parent.
            createVerticalChain(
                iconReference,
                chainStyle = ChainStyle.Packed(0.08f)
            )

            constrain(iconButtonReference, IconButtonConstraints)
            constrain(iconReference, IconConstraints(iconButtonReference))
            constrain(textReference, TextConstraints(iconReference))
            constrain(switchReference, SwitchConstraints(textReference))
            constrain(dividerReference, DividerConstraints(switchReference))
            constrain(listReference, ListConstraints(switchReference, buttonReference))
            constrain(buttonReference, ButtonConstraints)
        }
    }
}
