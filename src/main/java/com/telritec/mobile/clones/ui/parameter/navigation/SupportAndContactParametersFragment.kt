/*
 * Support and contact settings screen that records a SETTINGS_SUPPORT view on creation and
 * dispatches row actions. Action -2 opens the remarks mail, -1 opens the FAQ, and a positive value
 * navigates to that destination and records SETTINGS_CONTACT. Zero or values below -2 show a short
 * toast and track nothing.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import be.misafen.library.analytics.PianoEvent
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils

class SupportAndContactParametersFragment : AbstractParametersFragment() {
    override val content: ParametersNavigationState = ParametersNavigationState.SupportAndContact

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackSettingsView(PianoEvent.SETTINGS_SUPPORT)
    }

    override fun onNavigationActionClicked(action: Int) {
        // -2: feedback mail, -1: FAQ
        if (action == -2) {
            sendMail()
            trackSettingsView(PianoEvent.SETTINGS_FEEDBACK)
        } else if (action == -1) {
            DeeplinkUtils.displayFAQ(requireContext())
            trackSettingsView(PianoEvent.SETTINGS_FAQ)
        } else if (action > 0) {
            // Tracking runs after navigate, so it is skipped if navigate throws for an unknown
            // destination.
            findNavController().navigate(action)
            trackSettingsView(PianoEvent.SETTINGS_CONTACT)
        } else {
            Toast.makeText(requireContext(), "destination screen not set yet", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /** Opens the remarks mail from the hosting activity. */
    private fun sendMail() {
        requireActivity().let { activity ->
            DeeplinkUtils.sendRemarks(activity)
        }
    }
}
