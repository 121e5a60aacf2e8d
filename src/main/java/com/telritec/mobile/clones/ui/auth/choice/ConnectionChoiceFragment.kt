/*
 * Shows the authentication choice screen as Compose content inside a fragment, with email sign-in
 * and sign-up navigation plus Google and Facebook sign-in when their helpers report them enabled.
 * Each social helper returns a token through a callback, and the token goes to the view model's
 * handleLogin. The view model reports back through the loginError and alternateSignInResponse
 * LiveData, which the fragment turns into snackbars, the max-connection dialog, a link-account
 * prompt or navigation to the success screen. The loading LiveData is shared state: it is set true
 * when a social sign-in starts and cleared on errors or whenever dialogOpen changes.
 */
package com.telritec.mobile.clones.ui.auth.choice

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import be.misafen.library.core.logger.Logger
import be.misafen.library.user.analytics.AirshipEvent
import be.misafen.library.user.analytics.FirebaseEvent
import be.misafen.library.user.analytics.PianoEvent
import be.misafen.library.user.entity.Social
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.utils.MaxConnectionLimitException
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.auth.FacebookSignInHelper
import com.telritec.mobile.clones.logic.ui.auth.GoogleSignInHelper
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.auth.choice.ConnectionViewModel.AlternateSignInResponse
import com.telritec.mobile.clones.ui.compose.LoaderOverlay
import com.telritec.mobile.clones.ui.compose.MaxConnectionDialog
import com.telritec.mobile.clones.ui.compose.screens.authentication.AuthenticationScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import io.ktor.client.plugins.ClientRequestException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ConnectionChoiceFragment : Fragment(), DIAware {

    /**
     * Kodein container from the nearest context; the instance() delegates for userConfig and
     * analyticsTracker resolve from it.
     */
    override val di by closestDI()

    /**
     * Lateinit because it needs userConfig from DI and this fragment, so it is built in
     * onViewCreated; the Compose content reads it, so it must be assigned before the first
     * composition.
     */
    private lateinit var googleSignInHelper: GoogleSignInHelper
    /**
     * Built with the fragment, unlike the Google helper; results arrive in
     * handleFacebookSignInResult.
     */
    private val facebookSignInHelper = FacebookSignInHelper(::handleFacebookSignInResult)
    private val viewModel: ConnectionViewModel by viewModels()
    private val userConfig: UserConfig by instance()
    private val analyticsTracker: Tracker by instance()
    /**
     * Kept on the fragment instance rather than the view, so a view recreated from the back stack
     * does not run initDidomi again; a new fragment instance starts at false.
     */
    private var hasShownDidomi: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is not kept
        // after the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each flag reads false until its LiveData holds a value.
            val isLoading: Boolean by viewModel.loading.observeAsState(initial = false)
            val showDialog: Boolean by viewModel.dialogOpen.observeAsState(initial = false)
            val showMailDialog: Boolean by viewModel.showMailDialog.observeAsState(initial = false)

            AppTheme {
                if (isLoading) {
                    LoaderOverlay()
                }
                // A provider's callback is null when its helper reports it disabled for this
                // context.
                AuthenticationScreen(
                    onSignIn = ::navigateToSignIn,
                    onSignUp = ::navigateToSignUp,
                    onGoogleSignIn = if (googleSignInHelper.isEnabled(requireContext())) ::signInWithGoogle else null,
                    onFacebookSignIn = if (facebookSignInHelper.isEnabled(requireContext())) ::signInWithFacebook else null
                )

                if (showDialog) {
                    MaxConnectionDialog(
                        showMailDialog = showMailDialog,
                        onDismiss = viewModel::closeDialog,
                        handleClick = { viewModel.disconnectAll(::onDisconnectError) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googleSignInHelper = GoogleSignInHelper(
            userConfig.social.googleSignInClientID,
            this,
            ::handleGoogleSignInResult
        )
        // Both helpers are prepared here, before any signIn call the screen can trigger.
        googleSignInHelper.prepare()
        facebookSignInHelper.prepare()
        // Bound to viewLifecycleOwner, so observers are dropped with the view and re-added once
        // per new view instead of piling up.
        viewModel.loginError.observe(viewLifecycleOwner, ::onLoginError)
        viewModel.alternateSignInResponse.observe(viewLifecycleOwner, ::onAlternateSignInResponse)
        // Any change of dialogOpen, open or close, clears the loader, so the overlay does not sit
        // over the max-connection dialog.
        viewModel.dialogOpen.observe(viewLifecycleOwner) {
            viewModel.loading.postValue(false)
        }
        // Show Didomi only once for this fragment instance
        if (!hasShownDidomi) {
            // Throws ClassCastException if the host activity is not a BaseActivity;
            // trackingOnboardingCookies is passed as the callback.
            viewModel.initDidomi(
                requireActivity() as BaseActivity,
                ::trackingOnboardingCookies
            )
            hasShownDidomi = true
        }
    }

    private fun signInWithGoogle() {
        // The loader is shown before the sign-in flow starts; a later error path or dialog change
        // clears it.
        viewModel.loading.postValue(true)
        googleSignInHelper.signIn(this)
        viewModel.track(FirebaseEvent.LOGIN_GOOGLE)
    }

    private fun signInWithFacebook() {
        viewModel.loading.postValue(true)
        facebookSignInHelper.signIn(this)
        viewModel.track(FirebaseEvent.LOGIN_FACEBOOK)
    }

    /**
     * A successful result with a token starts the login in the view model; a failure is logged and
     * shown as a snackbar, which also clears the loader.
     */
    private fun handleFacebookSignInResult(result: Result<String>) {
        if (result.isSuccess) {
            result.getOrNull()?.let {
                viewModel.handleLogin(token = it, social = Social.FACEBOOK)
            }
        } else if (result.isFailure) {
            Logger.e("Failed to connect with facebook, cause:", result.exceptionOrNull())
            onConnectionError(R.string.connectionChoiceFragment_signInError_message)
        }
    }

    /**
     * Same handling as the Facebook result, tagged with Social.GOOGLE.
     */
    private fun handleGoogleSignInResult(result: Result<String>) {
        if (result.isSuccess) {
            result.getOrNull()?.let {
                viewModel.handleLogin(token = it, social = Social.GOOGLE)
            }
        } else if (result.isFailure) {
            Logger.e("Failed to connect with Google, cause: ", result.exceptionOrNull())
            onConnectionError(R.string.connectionChoiceFragment_signInError_message)
        }
    }

    private fun onDisconnectError(throwable: Throwable) {
        Log.e(
            this::class.java.simpleName,
            "Failed to disconnect devices," + "cause: ",
            throwable
        )
        // Closing the dialog changes dialogOpen, which also clears the loader through the observer
        // set in onViewCreated.
        viewModel.closeDialog()
        Snackbar.make(
            requireView(),
            R.string.maxConnection_error,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun onLoginError(throwable: Throwable) {
        // A connection-limit error opens the dialog instead of a snackbar; ClientRequestException,
        // which Ktor throws for 4xx responses, gets the invalid-credentials text, and every other
        // type gets the generic error text.
        if (throwable is MaxConnectionLimitException) {
            viewModel.openDialog()
        } else {
            val stringResId = when (throwable) {
                is ClientRequestException -> {
                    R.string.connectionChoiceFragment_signInInvalid_message
                }
                is CancellationException -> {
                    R.string.connectionChoiceFragment_signInError_message
                }
                is SerializationException -> {
                    R.string.connectionChoiceFragment_signInError_message
                }
                else -> {
                    R.string.connectionChoiceFragment_signInError_message
                }
            }
            onConnectionError(stringResId)
        }
    }

    /**
     * Clears the loader and shows a short snackbar; requireView throws if the view is already
     * gone.
     */
    private fun onConnectionError(@StringRes stringResId: Int) {
        viewModel.loading.postValue(false)
        Snackbar.make(
            requireView(),
            stringResId,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun onAlternateSignInResponse(response: ConnectionViewModel.AlternateSignInResponse) {
        // Failures go through onLoginError, so a connection-limit error from a social login also
        // opens the max-connection dialog.
        if (response is AlternateSignInResponse.Fail) {
            viewModel.loading.postValue(false)
            Logger.e("Failed to sign in using alternative sign in, cause: ", response.throwable)
            onLoginError(response.throwable)
        } else if (response is AlternateSignInResponse.ConnectionSuccess) {
            viewModel.track(AirshipEvent.ATTRIBUTES)
            // When linkable, sign-in events are tracked and the user is asked to link; otherwise
            // registration events are tracked and the flow ends at the success screen.
            if (response.linkable) {
                when (response.social) {
                    Social.GOOGLE -> {
                        viewModel.track(PianoEvent.SIGN_IN_GOOGLE)
                        viewModel.track(AirshipEvent.SIGN_IN_GOOGLE)
                    }

                    Social.FACEBOOK -> {
                        viewModel.track(PianoEvent.SIGN_IN_FACEBOOK)
                        viewModel.track(AirshipEvent.SIGN_IN_FACEBOOK)
                    }

                    else -> {}
                }
                // Only a positive button is set; linkAccount's outcome comes back later as
                // LinkSuccess or Fail through the same observer.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.connectionChoiceFragment_signInSocialLink_title)
                    .setMessage(R.string.connectionChoiceFragment_signInSocialLink_message)
                    .setPositiveButton(
                        R.string.connectionChoiceFragment_signInSocialLink_action
                    ) { _, _ ->
                        viewModel.linkAccount(response.social)
                    }.show()
            } else {
                when (response.social) {
                    Social.GOOGLE -> {
                        viewModel.track(PianoEvent.REGISTRATION_GOOGLE)
                        viewModel.track(AirshipEvent.REGISTRATION_GOOGLE)
                    }

                    Social.FACEBOOK -> {
                        viewModel.track(PianoEvent.REGISTRATION_FACEBOOK)
                        viewModel.track(AirshipEvent.REGISTRATION_FACEBOOK)
                    }

                    else -> {}
                }
                navigateToSignInSuccess()
            }
        } else if (response is AlternateSignInResponse.LinkSuccess) {
            // After linking, only the Piano sign-in event is tracked per provider, with no Airship
            // sign-in event, before navigating.
            viewModel.track(AirshipEvent.ATTRIBUTES)
            when (response.social) {
                Social.GOOGLE -> {
                    viewModel.track(PianoEvent.SIGN_IN_GOOGLE)
                }

                Social.FACEBOOK -> {
                    viewModel.track(PianoEvent.SIGN_IN_FACEBOOK)
                }

                else -> {}
            }
            navigateToSignInSuccess()
        }
    }

    private fun navigateToSignInSuccess() {
        findNavController().navigate(R.id.action_connectionChoiceFragment_to_authenticationSuccessFragment)
    }

    /**
     * Called back by the view model through initDidomi.
     */
    private fun trackingOnboardingCookies() {
        // This PianoEvent comes from be.misafen.library.analytics and goes through the Tracker, not
        // the imported user PianoEvent sent via viewModel.track.
        analyticsTracker.track(be.misafen.library.analytics.PianoEvent.ONBOARDING_COOKIES)
    }

    private fun navigateToSignIn() {
        // Tracked before navigating, while the fragment is still current.
        analyticsTracker.track(be.misafen.library.analytics.PianoEvent.ONBOARDING_LOGIN)
        findNavController().navigate(R.id.action_connectionChoiceFragment_to_signInFragment)
    }

    private fun navigateToSignUp() {
        analyticsTracker.track(be.misafen.library.analytics.PianoEvent.ONBOARDING_SUBSCRIPTION)
        // Uses a global action rather than one scoped to this fragment.
        findNavController().navigate(R.id.action_global_signUpFragment)
    }
}
