/*
 * Builds a scrollable sign-up form in Jetpack Compose whose input fields each pass their value to
 * SignUpViewModel through an update call, while the screen reads the view model's state back to
 * drive the password chips, the shown date and the submit button's enabled flag. A click on submit
 * calls submit on the view model and raises a local flag. A LiveData observer then hands the next
 * submission result to the caller's callback only while that flag is raised, and lowers it again.
 * The observer is tied to the current lifecycle owner and removed when the effect is disposed.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.ui.auth.isComplete
import com.telritec.mobile.clones.ui.auth.signup.SignUpViewModel
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.onboarding.DateOfBirthField
import com.telritec.mobile.clones.ui.compose.onboarding.EmailField
import com.telritec.mobile.clones.ui.compose.onboarding.GenderSelection
import com.telritec.mobile.clones.ui.compose.onboarding.LegalLinks
import com.telritec.mobile.clones.ui.compose.onboarding.PasswordField
import com.telritec.mobile.clones.ui.compose.onboarding.PasswordValidationChips
import com.telritec.mobile.clones.ui.compose.onboarding.SignUpFormSwitches
import com.telritec.mobile.clones.ui.compose.onboarding.SimpleTextField
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.utils.TimeUtils

@Composable
fun SignUpScreen(
    onSubmissionResult: (Throwable?) -> Unit,
    signUpViewModel: SignUpViewModel = viewModel()
) {
    // Collected as Compose state, so each new state value recomposes the parts that read it: the
    // chips, the date field and the button's enabled flag.
    val state by signUpViewModel.state.collectAsState()

    // Held with remember only, so it starts as false whenever this composition is created anew. It
    // is set in the button's onClick and cleared by the observer.
    var isSubmitted by remember { mutableStateOf(false) }

    // Reports the answer to a click once the submission has it (null is success), once per
    // click; a result posted before the click, as when the screen comes back, is not reported.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the view model and the lifecycle owner: if either changes, onDispose removes
    // the old observer before a new one is added, so two observers never report the same result.
    DisposableEffect(signUpViewModel, lifecycleOwner) {
        val observer = Observer<Throwable?> { submissionResult ->
            if (isSubmitted) {
                // Lowered before the callback runs, so any further value for the same click is
                // ignored until the button is clicked again.
                isSubmitted = false
                onSubmissionResult(submissionResult)
            }
        }
        // Observing through the lifecycle owner means LiveData delivers results only while that
        // owner is at least started.
        signUpViewModel.submissionResult.observe(lifecycleOwner, observer)
        onDispose { signUpViewModel.submissionResult.removeObserver(observer) }
    }

    // Modifiers wrap from outside in: the horizontal padding sits outside the scroll container,
    // while the bottom padding comes after verticalScroll. That makes it part of the scrolled
    // content, so the 32 gap shows only once the form is scrolled to its end.
    Column(
        modifier = Modifier
            .padding(horizontal = dim.dimen_10, vertical = 0.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(bottom = dim.dimen_32),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmailField(
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { email -> signUpViewModel.updateEmail(email) }
        )

        PasswordField(
            modifier = Modifier
                .padding(top = dim.dimen_10)
                .fillMaxWidth(),
            onValueChange = { password -> signUpViewModel.updatePassword(password) }
        )

        // Reads the password back from state rather than from the field, so the chips follow what
        // the view model holds after each updatePassword.
        PasswordValidationChips(state.password)

        GenderSelection(
            modifier = Modifier.padding(top = dim.dimen_10),
            onSelected = { gender -> signUpViewModel.updateGender(gender) }
        )

        SimpleTextField(
            label = stringResource(R.string.signUpFragment_lastName),
            modifier = Modifier
                .padding(top = dim.dimen_10)
                .fillMaxWidth(),
            onValueChange = { name -> signUpViewModel.updateLastName(name) }
        )

        SimpleTextField(
            label = stringResource(R.string.signUpFragment_firstName),
            modifier = Modifier
                .padding(top = dim.dimen_10)
                .fillMaxWidth(),
            onValueChange = { firstName -> signUpViewModel.updateFirstName(firstName) }
        )

        // The picker reports year, month and day separately. The view model receives the text made
        // by TimeUtils.toFriendlyDateString from them, and the field shows state.date back.
        DateOfBirthField(
            date = state.date,
            modifier = Modifier
                .padding(top = dim.dimen_17, bottom = dim.dimen_6)
                .fillMaxWidth(),
            onValueChange = { year, month, day ->
                signUpViewModel.updateDate(
                    TimeUtils.toFriendlyDateString(year, month, day)
                )
            }
        )

        HorizontalDivider(
            color = colorResource(R.color.grey_70)
        )

        SimpleTextField(
            label = stringResource(R.string.signUpFragment_zipCode),
            modifier = Modifier
                .padding(top = dim.dimen_10)
                .fillMaxWidth(),
            onValueChange = { zipCode -> signUpViewModel.updateZipCode(zipCode) }
        )

        // Passed as method references, so each switch change goes straight to the view model with
        // no local state.
        SignUpFormSwitches(
            modifier = Modifier.padding(top = dim.dimen_32),
            onCGChange = signUpViewModel::updateGeneralConditions,
            onNewslettersCheckedChange = signUpViewModel::updateNewsletters
        )

        PrimaryThemedButton(
            modifier = Modifier
                .padding(top = dim.dimen_48)
                .fillMaxWidth(),
            text = stringResource(R.string.signUpFragment_submit),
            isEnabled = state.isComplete(),
            onClick = {
                signUpViewModel.submit()
                isSubmitted = true
            }
        )
        LegalLinks()
    }
}
