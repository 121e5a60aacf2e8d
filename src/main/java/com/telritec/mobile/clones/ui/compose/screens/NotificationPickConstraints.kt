/*
 * Chains the screen's parts from the top: a button in the top end corner and an icon on that
 * button's row. A text and a switch then each sit below the part before, and the last three are
 * centred horizontally. Each class gets the reference of the part it hangs from.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** The "later" button: top end corner of the screen. */
internal object IconButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}

/** The bell: centred, on the row of the "later" button. */
internal class IconConstraints(
    private val iconButtonReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Only the tops are matched, so a taller icon or button extends downward from the
            // shared top line rather than being centred on the row.
            top.linkTo(iconButtonReference.top)
            centerHorizontallyTo(parent)
        }
    }
}

/** The message: centred under the bell. */
internal class TextConstraints(
    private val iconReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(iconReference.bottom)
            centerHorizontallyTo(parent)
        }
    }
}

/** The "all notifications" switch: centred under the message. */
internal class SwitchConstraints(
    private val textReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(textReference.bottom)
            centerHorizontallyTo(parent)
        }
    }
}
