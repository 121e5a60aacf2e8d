/*
 * Shows a sign-in form and reacts to SignInViewModel outcomes through LiveData observed as Compose
 * state. Email and password live only in local remembered state and are passed to the model when
 * validating and submitting. Each recomposition checks the last submission result: success calls
 * onSuccess, a MaxConnectionLimitException opens the max-connection dialog, and any other failure
 * is logged and shown in a Snackbar. While dialogOpen is true, the dialog offers to disconnect all
 * devices through the model.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import be.misafen.library.user.utils.MaxConnectionLimitException
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.auth.signin.SignInViewModel
import com.telritec.mobile.clones.ui.compose.MaxConnectionDialog
import com.telritec.mobile.clones.ui.compose.onboarding.ConnectButton
import com.telritec.mobile.clones.ui.compose.onboarding.EmailField
import com.telritec.mobile.clones.ui.compose.onboarding.ForgotPasswordButton
import com.telritec.mobile.clones.ui.compose.onboarding.PasswordField
import com.telritec.mobile.clones.ui.compose.onboarding.StayConnectedCheckbox
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.google.android.material.snackbar.Snackbar

private const val TAG_SIGN_IN = "SignInScreen"

@Composable
fun SignInScreen(
    onForgottenPassword: () -> Unit,
    onSuccess: () -> Unit,
    model: SignInViewModel = viewModel()
) {
    // The host View is needed because the Snackbar here is the classic View-based one from
    // Material Components, not a Compose snackbar.
    val view = LocalView.current
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val dialogOpen = model.dialogOpen.observeAsState(initial = false)
    val showMailDialog = model.showMailDialog.observeAsState(initial = false)
    // The result is a pair whose first item is the SubmissionResult and whose second is the
    // throwable that caused a failure.
    val submissionResult = model.submissionResult.observeAsState(initial = null)
    // React to the outcome of the last sign-in attempt
    submissionResult.value?.also {
        if (it.first == SignInViewModel.SubmissionResult.SUCCESS) {
            onSuccess()
        } else {
            if (it.second is MaxConnectionLimitException) {
                // Resetting the LiveData to null before opening the dialog means later
                // recompositions skip this block, so the error is handled only once.
                model.submissionResult.value = null
                model.openDialog()
            } else {
                // Clearing here for the same reason keeps the Snackbar from reappearing on every
                // recomposition.
                model.submissionResult.value = null
                Log.e(TAG_SIGN_IN, "Failed to sign in,cause: ", it.second)
                Snackbar.make(
                    view,
                    R.string.connectionChoiceFragment_signInInvalid_message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }
    // The state object is itself remembered and never replaced, so this key stays fixed and the
    // field gets the same callback instance across recompositions.
    val onEmailChange = remember(email) {
        fun(newValue: String) {
            email.value = newValue
        }
    }
    val onPasswordChange = remember(password) {
        fun(newValue: String) {
            password.value = newValue
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dim.dimen_16)
            .padding(top = dim.dimen_32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.signInFragment_title),
            modifier = Modifier.padding(horizontal = dim.dimen_16),
            color = colorResource(id = R.color.colorOnBackground),
            style = typ.signInTitle,
        )
        EmailField(
            Modifier
                .padding(top = dim.dimen_48)
                .fillMaxWidth(),
            { false },
            onEmailChange
        )
        PasswordField(
            Modifier.padding(top = dim.dimen_48).fillMaxWidth(),
            { false },
            onPasswordChange
        )
        ForgotPasswordButton(
            Modifier
                .padding(top = dim.dimen_50)
                .fillMaxWidth(),
            onForgottenPassword
        )
        StayConnectedCheckbox(
            Modifier
                .padding(top = dim.dimen_45)
                .fillMaxWidth()
        ) { }
        // isFormValid runs on every recomposition with the current field values, so the button's
        // enabled flag follows each keystroke; the click handler reads the values at the moment of
        // the click.
        ConnectButton(
            model.isFormValid(email.value, password.value),
            Modifier
                .padding(horizontal = dim.dimen_8, vertical = dim.dimen_45)
                .fillMaxWidth()
        ) { model.submitForm(email.value, password.value) }
    }
    // The dialog shows only while the model's dialogOpen is true, and closeDialog is passed as its
    // dismiss action.
    if (dialogOpen.value) {
        MaxConnectionDialog(
            showMailDialog.value,
            model::closeDialog,
        ) {
            // The lambda passed here runs when disconnecting fails: it closes the dialog before
            // showing the error Snackbar so the user sees the message over the form.
            model.disconnectAll({
                Log.e(TAG_SIGN_IN, "Failed to disconnect devices,cause: ")
                model.closeDialog()
                Snackbar.make(
                    view, R.string.maxConnection_error, Snackbar.LENGTH_SHORT
                ).show()
            })
        }
    }
}
