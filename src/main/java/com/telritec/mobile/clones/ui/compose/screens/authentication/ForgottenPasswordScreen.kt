/*
 * Shows the forgotten-password form: a title, a description and a warning text above an email
 * field and a submit button. The typed email is kept in local remembered state, and the field's
 * change callback updates it. Each change recomposes the screen, which decides again whether the
 * button is enabled. Pressing the button hands the current email to onSubmit.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.paddingH
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.onboarding.EmailField
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.utils.InputValidation

@Composable
fun ForgottenPasswordScreen(onSubmit: (String) -> Unit) {
    // Held with remember so it survives recomposition, and it starts empty, so the button starts
    // disabled.
    var email by remember { mutableStateOf("") }
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.forgottenPasswordFragment_subtitle),
            modifier = Modifier.padding(top = dim.dimen_60),
            color = colorResource(R.color.colorOnBackground),
            style = typ.forgottenPasswordTitle)

        Text(
            text = stringResource(R.string.forgottenPasswordFragment_description),
            modifier = Modifier.padding(vertical = dim.dimen_16),
            color = colorResource(R.color.onboardingDescription),
            style = typ.forgottenPasswordText
        )

        Text(
            text = stringResource(R.string.forgottenPasswordFragment_warning),
            modifier = Modifier,
            color = colorResource(R.color.colorPrimary),
            style = typ.forgottenPasswordText
        )

        // The field never shows an error state because isError always returns false, so invalid
        // input shows only as a disabled button.
        EmailField(
            modifier = Modifier
                .paddingH(dim.dimen_40, dim.dimen_40)
                .fillMaxWidth(),
            isError = { false },
            onValueChange = { emailTxt -> email = emailTxt }
        )

        // Computed again on each recomposition after the email changes. For example, "   " fails
        // the blank check before validation runs, while "a@b" enables the button only if
        // InputValidation.isEmailValid accepts it.
        val isSubmitEnabled = (email.isNotBlank() && InputValidation.isEmailValid(email))
        PrimaryThemedButton(
            modifier = Modifier
                .paddingH(dim.dimen_24, dim.dimen_48)
                .fillMaxWidth(),
            text = stringResource(R.string.signUpFragment_submit),
            isEnabled = isSubmitEnabled,) {
            // Passes the email exactly as typed, without trimming.
            onSubmit(email)
        }
    }
}
