/*
 * Shows a confirmation screen with a title, a description and a button, placed by a
 * ConstraintLayout whose constraints come from getConstraintSet and reach each child through its
 * layoutId string. The button's click goes straight to onClose, so the caller decides what closing
 * does.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun EmailSentSuccessScreen(
    onClose: () -> Unit,
) {
    // The horizontal padding insets every child, because all of them link start and end to the
    // parent.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dim.dimen_24)
    ConstraintLayout(
        constraintSet = getConstraintSet(),
        modifier = modifier,
    ) {
        // Each layoutId string here must equal one passed to createRefFor, or that child gets no
        // constraints.
        Text(
            text = stringResource(id = R.string.emailSentSuccessFragment_subtitle),
            style = typ.emailSentSuccessTitle,
            color = colorResource(id = R.color.colorOnBackground),
            modifier = Modifier.layoutId("titleReference"),
        )

        Text(
            text = stringResource(id = R.string.emailSentSuccessFragment_description),
            color = colorResource(id = R.color.onboardingDescription),
            style = typ.emailSentSuccessText,
            modifier =
                Modifier
                    .padding(top = dim.dimen_48)
                    .layoutId("textReference"),
        )

        PrimaryThemedButton(
            modifier =
                Modifier
                    .padding(bottom = dim.dimen_32)
                    .fillMaxWidth()
                    .layoutId("buttonReference"),
            text = stringResource(id = R.string.emailSentSuccessFragment_submit),
            onClick = onClose,
        )
    }
}

private fun getConstraintSet() =
    ConstraintSet {
        val title = createRefFor("titleReference")
        val text = createRefFor("textReference")
        val button = createRefFor("buttonReference")

        // Linking top and bottom to text.top centers the title on that edge: the title's middle
        // sits 96dp below the parent top, which is 48dp above the description's first line.
        constrain(title) {
            top.linkTo(text.top)
            bottom.linkTo(text.top)
            start.linkTo(text.start)
        }

        constrain(text) {
            top.linkTo(parent.top, margin = 96.dp)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // fillToConstraints stretches the width to span the start and end links.
            width = Dimension.fillToConstraints
        }

        constrain(button) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            width = Dimension.fillToConstraints
        }
    }
