/*
 * Account settings screen that records a SETTINGS_ACCOUNT view once its view is created. Only
 * action 0 is treated as unset and shows a toast. Any other value, negative ones included, goes to
 * the navigation controller as a destination id, and no event is tracked for the click.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import be.misafen.library.analytics.PianoEvent

class YourAccountParametersFragment : AbstractParametersFragment() {
    override val content: ParametersNavigationState = ParametersNavigationState.YourAccount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackSettingsView(PianoEvent.SETTINGS_ACCOUNT)
    }

    override fun onNavigationActionClicked(action: Int) {
        if (action == 0) {
            Toast.makeText(requireContext(), "destination screen not set yet", Toast.LENGTH_SHORT)
                .show()
        } else {
            findNavController().navigate(action)
        }
    }
}
