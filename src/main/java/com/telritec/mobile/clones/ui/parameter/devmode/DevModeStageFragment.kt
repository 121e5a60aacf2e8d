/*
 * Builds a settings screen of switches that turn stage modes on or off for several library modules
 * and for remote config testing. On view creation it sets the host title and fills each row's
 * label. It then binds each switch through one of two initSwitch overloads: one is backed by
 * DevFlagsManager, the other by the PrefFlags preference store. Each switch first shows the stored
 * state, and when toggled it writes the new value and clears the app cache via
 * SystemUtils.deleteCache.
 */
package com.telritec.mobile.clones.ui.parameter.devmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import be.misafen.library.core.dev.DevFlagInterface
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.editorial.dev.DevFlag

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.DevmodeStageFragmentBinding
import com.telritec.mobile.clones.logic.remoteconfig.RemoteConfigManager
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.utils.SystemUtils
import com.google.android.material.switchmaterial.SwitchMaterial

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class DevModeStageFragment : BaseFragment<DevmodeStageFragmentBinding>(), DIAware {

    /**
     * Kodein container found from the nearest enclosing context; the two managers below are
     * resolved lazily from it.
     */
    override val di: DI by closestDI()

    private val devFlagsManager: DevFlagsManager by instance()
    private val remoteConfigManager: RemoteConfigManager by instance()

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            DevmodeStageFragmentBinding.inflate(inflater, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? ParametersActivity)?.let {
            // The title is set only when the host is a ParametersActivity; any other host keeps
            // its own title.
            it.title = getString(R.string.devModeParametersFragment_stage)
        }

        initTitles()
        initSwitch(
            switchMaterial = binding.devModeEdito.parameterSwitchableItemSwitch,
            devFlag = DevFlag.STAGE_EDITORIAL)
        // The flags come from several libraries' DevFlag types; all of them fit the same overload
        // because it takes DevFlagInterface.
        initSwitch(
            switchMaterial = binding.devModeSSO.parameterSwitchableItemSwitch,
            devFlag = be.misafen.library.user.dev.DevFlag.STAGE_USER
        )
        initSwitch(
            switchMaterial = binding.devModeCSS.parameterSwitchableItemSwitch,
            devFlag = DevFlag.STAGE_CSS
        )
        initSwitch(
            switchMaterial = binding.devModeReplica.parameterSwitchableItemSwitch,
            devFlag = be.misafen.library.newspapers.dev.DevFlag.STAGE_NEWSPAPERS
        )
        initSwitch(
            switchMaterial = binding.devModePub.parameterSwitchableItemSwitch,
            devFlag = DevFlag.STAGE_ADS
        )
        initSwitch(
            switchMaterial = binding.devModeFacet.parameterSwitchableItemSwitch,
            devFlag = be.misafen.library.facets.dev.DevFlag.STAGE_FACETS
        )
        // This is the only row bound to the preference store instead of DevFlagsManager, so the
        // String overload is chosen.
        initSwitch(
            switchMaterial = binding.devModeRemoteConfig.parameterSwitchableItemSwitch,
            pref = PrefFlags.TEST_REMOTE_CONFIG
        )
    }

    private fun initTitles() = with(binding) {
        devModeEdito.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_edito)
        devModeSSO.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_sso)
        devModeCSS.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_css)
        devModeReplica.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_replica)
        devModePub.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_pub)
        devModeFacet.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_facet)
        devModeRemoteConfig.parameterSwitchableItemTitle.text = getString(R.string.devModeParametersFragment_remote_config)
    }

    private fun initSwitch(switchMaterial: SwitchMaterial,
                           devFlag: DevFlagInterface) {
        // The checked state is set before the listener is attached, so restoring it neither writes
        // the flag back nor clears the cache.
        switchMaterial.isChecked = devFlagsManager.isEnabled(devFlag)
        switchMaterial.setOnCheckedChangeListener { compoundButton, isEnabled ->
            devFlagsManager.updateFlag(devFlag, isEnabled)
            // The cache is cleared on every toggle, whether the flag is turned on or off.
            SystemUtils.deleteCache(compoundButton.context)
        }
    }

    private fun initSwitch(switchMaterial: SwitchMaterial,
                           pref: String) {
        switchMaterial.isChecked = PrefFlags.isEnabled(switchMaterial.context, pref)
        switchMaterial.setOnCheckedChangeListener { compoundButton, isEnabled ->
            PrefFlags.update(compoundButton.context, pref, isEnabled)
            // A fetch runs only when the remote config test flag is turned on; turning it off just
            // stores false and clears the cache.
            if(pref == PrefFlags.TEST_REMOTE_CONFIG && isEnabled) {
                remoteConfigManager.fetch(compoundButton.context)
            }
            SystemUtils.deleteCache(compoundButton.context)
        }
    }
}
