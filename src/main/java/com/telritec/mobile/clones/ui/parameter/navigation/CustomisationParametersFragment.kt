/*
 * Customisation settings screen: it supplies the Customisation state, reports a view event, and
 * may jump straight to storage when the host ParametersActivity asked to start there.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import be.misafen.library.analytics.PianoEvent

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity

class CustomisationParametersFragment : AbstractParametersFragment() {

    override val content: ParametersNavigationState = ParametersNavigationState.Customisation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackSettingsView(PianoEvent.SETTINGS_PERSONALIZATION)
        if (requireActivity() is ParametersActivity) {
            val activity = requireActivity() as ParametersActivity
            // Runs on every view creation, so the jump repeats whenever this view is rebuilt while
            // the activity still holds STOCKAGE.
            if (activity.startAtValue == ParametersActivity.StartAt.STOCKAGE) {
                findNavController().navigate(R.id.action_customisationParametersFragment_to_storageParametersFragment)
            }
        }
    }

    override fun onNavigationActionClicked(action: Int) {
        // Notification picking opens as a separate activity rather than through the navigation
        // graph; 0 is the marker for destinations not built yet, and any other value goes to the
        // nav controller as an action ID.
        when (action) {
            0 -> {
                Toast.makeText(requireContext(), "destination screen not set yet", Toast.LENGTH_SHORT).show()
                // TODO destination screen not set yet
            }

            R.id.action_customisationParametersFragment_to_notificationPickActivity -> {
                startActivity(NotificationPickActivity.intent(requireContext(), NotificationPickActivity.AccessedFrom.PARAMETERS))
            }

            else -> findNavController().navigate(action)
        }
    }
}
