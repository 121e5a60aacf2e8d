/*
 * Draws a full-screen onboarding overlay with a rounded, tinted backdrop and a swipe image, hint
 * text and arrow icon stacked at the bottom centre. TutorialOverlay emits the four children, and
 * getConstraintSet positions them by matching each layoutId string to a reference created with the
 * same string. The strings must match exactly on both sides, or that child gets no constraints.
 * The stack is built from the bottom up: the icon is tied to the parent's bottom, the text to the
 * icon's top and the image to the text's top.
 */
package com.telritec.mobile.clones.ui.compose.screens.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun TutorialOverlay() {
    val orientation = LocalConfiguration.current.orientation
    val blackFaded = colorResource(id = R.color.black_tcc)
    val dim32Px = dim.dimen_32
    // The set holds no state, so building it again on each recomposition gives the same layout.
    val currentState = getConstraintSet()
    ConstraintLayout(
        currentState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .layoutId("backgroundReference"),
            onDraw = remember<DrawScope.() -> Unit>(dim32Px, blackFaded) {
                {
                    // Dimmed, rounded backdrop behind the tutorial content
                    drawRoundRect(
                        color = blackFaded,
                        cornerRadius = CornerRadius(dim32Px.toPx())
                    )
                }
            }
        )
        Image(
            modifier = Modifier
                .size(dim.dimen_100)
                .layoutId("imageReference"),
            painter = painterResource(id = R.drawable.ic_swipe),
            contentDescription = stringResource(id = R.string.swipeTutorialDesc)
        )
        Text(
            text = stringResource(id = R.string.tutorial_hint),
            modifier = Modifier
                .padding(bottom = dim.dimen_16)
                .widthIn(
                    max = dim.dimen_256
                )
                .layoutId("textReference"),
            style = typ.tutorialText
        )
        Icon(
            modifier = Modifier
                .padding(bottom = dim.dimen_96)
                .layoutId("iconReference"),
            painter = painterResource(id = R.drawable.ic_arrow_onboarding),
            contentDescription = stringResource(id = R.string.tutorialArrow),
            tint = Color.White
        )
    }
}

private fun getConstraintSet() = ConstraintSet {
    val backgroundReference = createRefFor("backgroundReference")
    val imageReference = createRefFor("imageReference")
    val textReference = createRefFor("textReference")
    val iconReference = createRefFor("iconReference")

    constrain(backgroundReference) {
        // Linking all four edges centres the backdrop in the parent, and because it also fills the
        // maximum size it covers the whole overlay.
        linkTo(parent.start, parent.top, parent.end, parent.bottom)
    }
    // Arrow at the bottom, hint text above it, swipe image above the text
    constrain(iconReference) {
        bottom.linkTo(parent.bottom)
        centerHorizontallyTo(parent)
    }
    constrain(textReference) {
        bottom.linkTo(iconReference.top)
        centerHorizontallyTo(parent)
    }
    constrain(imageReference) {
        bottom.linkTo(textReference.top)
        centerHorizontallyTo(parent)
    }
}
