/*
 * Hosts the Compose sign-in screen inside a fragment and turns the screen's two callbacks into
 * navigation actions. The fragment also serves as a DI-aware scope, taking its container from the
 * closest enclosing DI.
 */
package com.telritec.mobile.clones.ui.auth.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.screens.authentication.SignInScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class SignInFragment : Fragment(), DIAware {

    override val di: DI by closestDI()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, which for a fragment is
        // its view lifecycle, so the screen is torn down when that view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                SignInScreen(
                    onForgottenPassword = ::navigateToForgottenPassword,
                    onSuccess = ::navigateToSignInSuccess
                )
            }
        }
    }

    /**
     * The action id is resolved against the current destination, so this needs the controller to
     * still be on the sign-in destination when the callback fires.
     */
    private fun navigateToSignInSuccess() {
        val navController = findNavController()
        navController.navigate(R.id.action_signInFragment_to_authenticationSuccessFragment2)
    }

    private fun navigateToForgottenPassword() {
        val navController = findNavController()
        navController.navigate(R.id.action_signInFragment_to_forgottenPasswordFragment)
    }
}
