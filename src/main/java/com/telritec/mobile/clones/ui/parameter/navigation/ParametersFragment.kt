/*
 * Root settings screen: positive actions are destination ids passed to the navigation controller,
 * while zero or negative actions only show a short toast.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.widget.Toast
import androidx.navigation.fragment.findNavController

class ParametersFragment : AbstractParametersFragment() {
    override val content: ParametersNavigationState = ParametersNavigationState.Parameters

    override fun onNavigationActionClicked(action: Int) {
        if (action > 0) {
            findNavController().navigate(action)
        } else {
            Toast.makeText(requireContext(), "destination screen not set yet", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
