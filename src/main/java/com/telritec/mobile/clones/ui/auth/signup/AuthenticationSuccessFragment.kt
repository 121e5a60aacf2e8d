/*
 * Shows a Compose confirmation screen after a successful sign-in, and once the view exists it
 * refreshes the profile and logs a confirmation event. The screen's callback routes the user
 * onward. If onboarding is already done, the activity is closed. Otherwise the user goes to the
 * edition picker, or to the notification picker when the edition choice can be skipped. A private
 * view model wraps the injected tracker, profile, region and newspaper managers and holds the skip
 * rule. The action bar is hidden while this screen is resumed and shown again on stop.
 */
package com.telritec.mobile.clones.ui.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import be.misafen.library.analytics.PianoEvent
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.newspapers.NewspapersManager

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.ui.compose.screens.authentication.AuthenticationSuccessScreen
import com.telritec.mobile.clones.ui.compose.theme.AppTheme
import com.telritec.mobile.clones.ui.parameter.favoriteedition.FavoriteEditionPickActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity

import org.kodein.di.instance

class AuthenticationSuccessFragment : Fragment() {

    /**
     * Built directly on first access rather than through a ViewModel provider, so each fragment
     * instance creates its own.
     */
    private val viewModel: AuthSuccessViewModel by lazy {
        AuthSuccessViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than when the
            // ComposeView is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    AuthenticationSuccessScreen(this@AuthenticationSuccessFragment::navigateToSettings)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so rebuilding the view repeats both the profile update and
        // the analytics event.
        viewModel.updateProfile()
        viewModel.track()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    /**
     * Restored in onStop so the activity's later screens get the action bar back once this one is
     * no longer visible.
     */
    override fun onStop() {
        super.onStop()

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.show()
    }

    fun navigateToSettings() {
        if (OnboardingUtils.isOnboardingDone(requireActivity())) {
            requireActivity().finish()
        } else if (!viewModel.skipEditionPick) {
            viewModel.trackEditionChoice()
            startActivity(
                FavoriteEditionPickActivity.intent(
                    requireContext(),
                    FavoriteEditionPickActivity.NextStep.ONBOARDING_NOTIFICATIONS
                )
            )
        } else {
            // Only changes anything when no region is preferred; an existing choice is left
            // untouched.
            viewModel.setDefaultEditionAsPreferredIfNeeded()
            viewModel.trackNotificationChoice()
            startActivity(
                NotificationPickActivity.intent(
                    requireContext(),
                    NotificationPickActivity.AccessedFrom.CONNECTION_SUCCESS
                )
            )
        }
    }

    private class AuthSuccessViewModel : BaseViewModel() {

        private val analyticsTracker: Tracker by instance()
        private val profileManager: ProfileManager by instance()
        private val regionsManager: RegionsManager by instance()
        private val newspaperManager: NewspapersManager by instance()

        /**
         * Example: no preferred region and three regions gives false, so the picker is shown; with
         * two regions it gives true.
         */
        val skipEditionPick: Boolean
            get() = regionsManager.getPreferredRegion() != null || regionsManager.regions.size <= 2

        fun track() {
            analyticsTracker.track(PianoEvent.ONBOARDING_CONFIRMATION_LOGIN)
        }

        fun trackNotificationChoice() {
            analyticsTracker.track(PianoEvent.ONBOARDING_NOTIFICATIONS_CHOICE)
        }

        fun trackEditionChoice() {
            analyticsTracker.track(PianoEvent.ONBOARDING_EDITION_CHOICE)
        }

        fun updateProfile() = profileManager.updateProfile()

        fun setDefaultEditionAsPreferredIfNeeded() {
            if (regionsManager.getPreferredRegion() == null && regionsManager.regions.size <= 2) {
                regionsManager.setPreferredRegion(regionsManager.defaultRegion)
                // Keeps the newspaper edition preference in step with the region just chosen,
                // using the default region's code.
                newspaperManager.editionPref = regionsManager.defaultRegion.code
            }
        }
    }
}
