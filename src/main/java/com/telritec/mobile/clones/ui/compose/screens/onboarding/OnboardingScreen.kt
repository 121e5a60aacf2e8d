/*
 * Renders the onboarding screen: an app logo, a welcome message, an onboarding image and a primary
 * button whose click calls onNext. A ConstraintLayout positions the logo, text and button through
 * a ConstraintSet that looks children up by layoutId strings, so those ids must match on both
 * sides.
 */
package com.telritec.mobile.clones.ui.compose.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.onboarding.OnboardingImage
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

/**
 * onNext is invoked only when the button is clicked.
 */
@Composable
fun OnboardingScreen(
    onNext: () -> Unit
) {
    // Bottom padding applied before fillMaxSize keeps the layout full-screen but shrinks its
    // content area, so the bottom-anchored button sits dim_24 above the screen edge.
    val constraintBounds = Modifier
        .padding(
            bottom = dim.dimen_24
        )
        .fillMaxSize()
    // Each child's layoutId must equal a createRefFor id in getConstraintSet; a child whose id
    // matches none receives no constraints from the set.
    ConstraintLayout(
        constraintSet = getConstraintSet(),
        modifier = constraintBounds,
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_app_logo_onboarding),
                contentDescription = stringResource(R.string.logoDesc),
                modifier = Modifier
                    .padding(top = dim.dimen_16)
                    .height(dim.dimen_60)
                    .padding(horizontal = dim.dimen_80)
                    .layoutId("iconReference")
            )
            Text(
                text = stringResource(id = R.string.onboardingActivity_welcome_message),
                modifier = Modifier
                    .paddingH(
                        horizontal = dim.dimen_32
                    ).layoutId("textReference"),
                color = colorResource(id = R.color.colorOnBackground),
                style = typ.onboardingText
            )
            OnboardingImage()
            PrimaryThemedButton(
                modifier = Modifier
                    .padding(horizontal = dim.dimen_16)
                    .fillMaxWidth()
                    .layoutId("buttonReference"),
                text = stringResource(R.string.onboardingActivity_buttonNext_label),
                onClick = { onNext() }
            )
        }
    )
}

/**
 * Stacks the logo at the top with the text directly under it, and pins the button to the bottom.
 */
private fun getConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val iconReference = createRefFor("iconReference")
        val textReference = createRefFor("textReference")
        val buttonReference = createRefFor("buttonReference")
        constrain(iconReference) {
            // Linking both start and end centres the element horizontally, leaving 4.dp on each
            // side.
            start.linkTo(parent.start, margin = 4.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 4.dp)
        }
        constrain(textReference) {
            start.linkTo(parent.start, margin = 4.dp)
            // The text follows the logo's bottom edge, so the logo's top padding and height push
            // the text down.
            top.linkTo(iconReference.bottom)
            end.linkTo(parent.end, margin = 4.dp)
        }
        constrain(buttonReference) {
            start.linkTo(parent.start, margin = 4.dp)
            // The button is anchored to the bottom only, with no vertical link to the text.
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = 4.dp)
            // fillToConstraints stretches the button between its start and end anchors, less the
            // 4.dp margins.
            width = Dimension.fillToConstraints
        }
    }
}
