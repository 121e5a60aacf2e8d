/*
 * Builds the Compose screen where the user chooses between signing in and signing up. It shows a
 * logo, a two-part heading, a feature list read from the application's onboarding config, two main
 * action buttons and optional social sign-in buttons. The only state the screen holds is its
 * scroll position. Each button passes its click straight to the matching caller callback. A social
 * button is drawn only when its callback is non-null.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import be.misafen.library.core.utils.getApplication
import com.telritec.mobile.clones.CloneApplication
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.FacebookButton
import com.telritec.mobile.clones.ui.compose.GoogleButton
import com.telritec.mobile.clones.ui.compose.onboarding.ConnectButton
import com.telritec.mobile.clones.ui.compose.onboarding.FeatureItem
import com.telritec.mobile.clones.ui.compose.onboarding.SignUpButton
import com.telritec.mobile.clones.ui.compose.theme.altFont
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * onSignIn and onSignUp are required and run on every tap of their buttons; leaving onGoogleSignIn
 * or onFacebookSignIn at its null default removes that provider's button.
 */
@Composable
fun AuthenticationScreen(
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onGoogleSignIn: (() -> Unit)? = null,
    onFacebookSignIn: (() -> Unit)? = null,
) {
    // The heading is built from two spans that share color, size, weight and font family; only the
    // second span adds italics, so the two string resources read as one line with a styled tail.
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorResource(R.color.colorOnBackground),
                fontSize = dim.fs_24,
                fontWeight = FontWeight.SemiBold,
                fontFamily = altFont
            )
        ) {
            append(stringResource(R.string.connectionChoiceFragment_title))
        }
        // The separating space has no SpanStyle, so it takes the Text's own style, whose font size
        // is not set to fs_24.
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(R.color.colorOnBackground),
                fontSize = dim.fs_24,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Italic,
                fontFamily = altFont
            )
        ) {
            append(stringResource(R.string.connectionChoiceFragment_title_it))
        }
    }
    // Wrapping the scroll state in remember keeps the scroll offset across recompositions; a plain
    // ScrollState would snap back to the top each time.
    val scrollState = rememberScrollState()

    // Padding comes before verticalScroll, so the top and bottom insets sit outside the scrolling
    // area rather than scrolling away with the content.
    Column(
        modifier = Modifier
            .padding(top = dim.dimen_16, bottom = dim.dimen_32)
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_app_logo_multicolor),
            contentDescription = stringResource(id = R.string.logoDesc),
            modifier = Modifier
                .height(dim.dimen_50)
        )
        // The Text color applies only where a span sets none; both heading spans already use the
        // same color.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = dim.dimen_24,
                    end = dim.dimen_24,
                    top = dim.dimen_25,
                ),
            color = colorResource(R.color.colorOnBackground),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dim.dimen_12))
        // The cast throws ClassCastException if getApplication() returns anything other than a
        // CloneApplication.
        val app = getApplication() as CloneApplication
        // Each entry destructures into an image id and a title (the config's order); inside the loop, title is the
        // feature's own title and shadows the heading built above. An empty list leaves only the
        // two spacers.
        for ((imageId, title) in app.onboardingConfig.connectionFeatures) {
            FeatureItem(
                modifier = Modifier
                    .padding(horizontal = dim.dimen_24),
                iconId = imageId,
                stringId = title
            )
        }
        Spacer(modifier = Modifier.height(dim.dimen_12))
        // Padding is applied before shadow, so the rounded shadow follows the button inset by 24
        // on each side rather than the full width.
        ConnectButton(
            isEnabled = true,
            modifier = Modifier
                .padding(
                    start = dim.dimen_24, top = dim.dimen_16,
                    end = dim.dimen_24
                )
                .shadow(
                    elevation = dim.dimen_2,
                    shape = RoundedCornerShape(dim.dimen_8)
                )
                .fillMaxWidth(),
            height = dim.dimen_50,
            onClick = { onSignIn() }
        )
        // Uses the same modifiers and height as ConnectButton, so the two buttons stack with
        // matching width and a 16 gap.
        SignUpButton(
            isEnabled = true,
            modifier = Modifier
                .padding(
                    start = dim.dimen_24, top = dim.dimen_16,
                    end = dim.dimen_24
                )
                .shadow(
                    elevation = dim.dimen_2,
                    shape = RoundedCornerShape(dim.dimen_8)
                )
                .fillMaxWidth(),
            height = dim.dimen_50,
            onClick = { onSignUp() }
        )
        // The divider and the info text below it are drawn even when no social callback is given.
        HorizontalDivider(
            modifier = Modifier.padding(top = dim.dimen_24),
            color = colorResource(R.color.divider)
        )
        Text(
            text = stringResource(R.string.connectionChoiceFragment_signIn_info),
            modifier = Modifier
                .padding(top = dim.dimen_24, bottom = dim.dimen_16),
            color = colorResource(id = R.color.colorOnBackground),
            fontSize = dim.fs_16
        )
        // The Row has no width modifier, so it wraps its buttons and the Column centers it; with
        // both callbacks null it is empty.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The null check smart-casts the parameter, so it can be called directly inside the
            // click lambda.
            if (onGoogleSignIn != null) {
                GoogleButton(
                    modifier = Modifier.padding(horizontal = dim.dimen_6),
                    onClick = { onGoogleSignIn() }
                )
            }
            // Facebook follows Google in the row; each has 6 horizontal padding, so two present
            // buttons sit 12 apart.
            if (onFacebookSignIn != null) {
                FacebookButton(
                    modifier = Modifier.padding(horizontal = dim.dimen_6),
                    onClick = { onFacebookSignIn() }
                )
            }
        }
    }
}
