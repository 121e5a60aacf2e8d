/*
 * Shows the developer-mode parameters menu as two navigation rows: one opens the identifiers
 * screen and the other opens the stage screen. BaseFragment gets the binding from
 * buildViewBinding. onViewCreated then sets the host activity's title, attaches a navigation
 * action to each included row's root view, and fills in each row's label text.
 */
package com.telritec.mobile.clones.ui.parameter.devmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.DevmodeParametersFragmentBinding
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.parameter.ParametersActivity

class DevModeFragment : BaseFragment<DevmodeParametersFragmentBinding>() {

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DevmodeParametersFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return DevmodeParametersFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ParametersActivity)?.setTitle(getString(R.string.parameters_dev_mode_label))

        // The whole included row is the click target, not just its label, so a tap anywhere on the
        // row navigates.
        binding.devModeId.root.setOnClickListener {
            findNavController().navigate(R.id.action_devModeFragment_to_devModeIdsFragment)
        }
        binding.devModeStage.root.setOnClickListener {
            findNavController().navigate(R.id.action_devModeFragment_to_devModeStageFragment)
        }

        binding.devModeId.parametersNavigationItemLabel.text = getString(R.string.devModeParametersFragment_ids)
        binding.devModeStage.parametersNavigationItemLabel.text = getString(R.string.devModeParametersFragment_stage)
    }
}
