/*
 * Builds the ConstraintSet for a screen of five views: an icon button pinned to the top start
 * corner, then an icon, a text and a list, each centred horizontally and chained downward from the
 * view above, and a full-width button anchored to the bottom. The list is the only view with both
 * vertical edges linked, so it takes up whatever height is left between the text and the button.
 * The ids given to createRefFor must match the layoutId values on the composables for these
 * constraints to apply.
 */
package com.telritec.mobile.clones.ui.compose.screens

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * Layout for the favorite edition pick screen: icon button, icon, text,
 * list and button, referenced by their layout ids.
 */
fun getFavoriteEditionPickConstraintSet(): ConstraintSet = ConstraintSet {
    val iconReference = createRefFor("iconReference")
    val iconButtonReference = createRefFor("iconButtonReference")
    val textReference = createRefFor("textReference")
    val listReference = createRefFor("listReference")
    val buttonReference = createRefFor("buttonReference")

    // All references are created before any constrain call, so the list lambda can link to the
    // button even though the button is constrained afterwards.
    constrain(iconButtonReference, iconButtonConstraints)
    constrain(iconReference, iconConstraints(iconButtonReference))
    constrain(textReference, textConstraints(iconReference))
    constrain(listReference, listConstraints(textReference, buttonReference))
    constrain(buttonReference, buttonConstraints)
}

@Stable
private val iconButtonConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(
        anchor = parent.top, margin = 8.dp
    )
    start.linkTo(
        anchor = parent.start, margin = 16.dp
    )
}


/**
 * Linking both start and end to the parent with no margin centres the icon horizontally, 88dp
 * below the icon button.
 */
@Stable
private fun iconConstraints(iconButtonReference: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        top.linkTo(
            anchor = iconButtonReference.bottom, margin = 88.dp
        )
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }


@Stable
private fun textConstraints(iconReference: ConstrainedLayoutReference): ConstrainScope.() -> Unit =
    {
        top.linkTo(anchor = iconReference.bottom, margin = 24.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

/**
 * With fillToConstraints on height, the list spans from 56dp below the text to 16dp above the
 * button, so it grows or shrinks with the screen height.
 */
@Stable
private fun listConstraints(
    textReference: ConstrainedLayoutReference,
    buttonReference: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(anchor = textReference.bottom, margin = 56.dp)
    bottom.linkTo(anchor = buttonReference.top, margin = 16.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    height = Dimension.fillToConstraints
    width = Dimension.fillToConstraints
}

@Stable
private val buttonConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints

    start.linkTo(parent.start, margin = 16.dp)
    end.linkTo(parent.end, margin = 16.dp)
    bottom.linkTo(parent.bottom, margin = 8.dp)
    verticalBias = 1f
}
