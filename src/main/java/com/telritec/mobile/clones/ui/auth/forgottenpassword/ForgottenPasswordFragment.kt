/*
 * Shows a password-reset form in a Compose view and switches to a confirmation screen once the
 * view model reports a successful send. The view model's submissionResult LiveData drives the
 * whole UI. A null result or a failure shows the form. A success shows the confirmation screen,
 * whose action navigates to the connection-choice screen. A failure also raises a snackbar.
 */
package com.telritec.mobile.clones.ui.auth.forgottenpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.screens.authentication.EmailSentSuccessScreen
import com.telritec.mobile.clones.ui.compose.screens.authentication.ForgottenPasswordScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.google.android.material.snackbar.Snackbar

class ForgottenPasswordFragment : Fragment() {
    private val viewModel = ForgottenPasswordViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val viewState = viewModel.submissionResult.observeAsState()

            AppTheme {
                // Before any submission the value is null, so the form shows. After a failure the
                // form stays visible so the user can retry.
                when (viewState.value?.isSuccess) {
                    true -> EmailSentSuccessScreen { navigateToConnectionChoice() }
                    else -> ForgottenPasswordScreen { email -> submit(email) }
                }
            }

            // This runs inside composition, so the snackbar is shown whenever this content
            // recomposes while a failure is the latest result.
            when (viewState.value?.isFailure) {
                true -> Snackbar.make(rootView, R.string.forgottenPasswordFragment_error, Snackbar.LENGTH_SHORT)
                    .show()
                else -> Unit
            }
        }
    }

    fun submit(email: String?) {
        // A null or blank email is dropped silently: no request is made and the state is
        // unchanged.
        if (!email.isNullOrBlank()) {
            viewModel.sendResetPasswordMail(email)
        }
    }

    fun navigateToConnectionChoice() {
        findNavController().navigate(R.id.action_forgottenPasswordFragment_to_connectionChoiceFragment)
    }
}
