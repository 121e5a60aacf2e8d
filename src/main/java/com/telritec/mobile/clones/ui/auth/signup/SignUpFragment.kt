/*
 * Hosts the sign-up form as a Compose screen and turns the screen's submission outcome into
 * navigation or a snackbar. SignUpScreen is given onSubmissionResult as its callback. A null
 * result opens the success destination, and each non-null throwable picks a snackbar message by
 * its type.
 */
package com.telritec.mobile.clones.ui.auth.signup

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import be.misafen.library.user.utils.AccountAlreadyInsertedException
import be.misafen.library.user.utils.MaxConnectionLimitException
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.screens.authentication.SignUpScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.google.android.material.snackbar.Snackbar
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class SignUpFragment : Fragment(), DIAware {

    /**
     * Gets the Kodein container from the closest enclosing context, which makes this fragment
     * DIAware for instance lookups.
     */
    override val di: DI by closestDI()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed. The
            // composition therefore follows the view, not the fragment, which can outlive its view
            // on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    SignUpScreen(::onSubmissionResult)
                }
            }
        }
    }

    /**
     * Null means success, and a non-null throwable is matched against the branches in order.
     * requireView throws once the view is gone, so this callback must arrive while the view
     * exists.
     */
    private fun onSubmissionResult(result: Throwable?) {
        Log.e(javaClass.simpleName, "Failed to sign in,cause: ", result)
        when {
            result == null -> navigateToSignUpSuccess()
            result is MaxConnectionLimitException -> showConnectionLimitWarning()
            result is AccountAlreadyInsertedException -> Snackbar.make(
                requireView(),
                getString(R.string.forgottenPasswordFragment_accountAlreadyExist_error),
                Snackbar.LENGTH_SHORT
            ).show()

            else -> Snackbar.make(
                requireView(),
                getString(R.string.signUpFragment_unknown_error, result.javaClass.simpleName),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    private fun navigateToSignUpSuccess() {
        findNavController().navigate(R.id.action_signUpFragment_to_authenticationSuccessFragment)
    }

    private fun showConnectionLimitWarning() {
        Snackbar.make(
            requireView(),
            R.string.connectionChoiceFragment_signInLimit_message,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
