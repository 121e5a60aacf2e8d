/*
 * Lists user and device identifiers as read-only preferences on a screen built in code, and
 * tapping any of them shares its value as plain text. onCreatePreferences creates an empty screen
 * and calls load. load adds one category of identifier rows through addCustomPref and a second
 * category that holds a reset action. That reset clears the whole screen and calls load again so
 * the new anonymous ID is shown.
 */
package com.telritec.mobile.clones.ui.parameter.devmode

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.urbanairship.UAirship
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class DevModeIdsFragment : PreferenceFragmentCompat(), DIAware {

    /**
     * closestDI finds the DI container from the fragment's host, and the lazy instance delegates
     * below read from it on first access. Their first use therefore belongs after attachment, as
     * in onCreatePreferences.
     */
    override val di by closestDI()
    private val deviceUtils by instance<DeviceUtilsInterface>()
    private val userManager by instance<UserManager>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        (requireActivity() as? ParametersActivity)?.setTitle(getString(R.string.devModeParametersFragment_ids))
        // The screen has to exist before load adds categories to it.
        preferenceScreen = preferenceManager.createPreferenceScreen(preferenceManager.context)

        load()
    }

    private fun load() {
        // Builds the screen's preference entries
        val preferUserInfos = PreferenceCategory(requireContext())
        preferenceScreen.addPreference(preferUserInfos)

        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_anonymous_id, deviceUtils.getAnonymousUUID())
        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_push_id, UAirship.shared().channel.id)
        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_user_id, userManager.login?.loginId)
        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_user_email_hash, userManager.profile?.emailHash)
        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_user_token, userManager.login?.loginToken)
        addCustomPref(preferUserInfos, R.string.settingsDevMode_ids_user_long_term_token, userManager.login?.longTermToken)

        val devModeCategory = PreferenceCategory(requireContext())
        preferenceScreen.addPreference(devModeCategory)
        val resetAnonID = Preference(requireContext()).apply {
            isIconSpaceReserved = false
            setTitle(R.string.settingsDevMode_ids_reset_anonymous_id)
            setOnPreferenceClickListener {
                deviceUtils.resetAnonymousUUID()
                // removeAll drops both categories before load rebuilds them; without it, each tap
                // would append a duplicate set of rows.
                preferenceScreen.removeAll()
                load()
                true
            }
        }
        devModeCategory.addPreference(resetAnonID)
    }

    private fun addCustomPref(preferenceGroup: PreferenceGroup, titleId: Int, value: String?) {
        // A null value, for example loginId when no user is logged in, becomes an empty summary
        // and empty shared text instead of a failure.
        val valueSane = value ?: ""
        val pref = Preference(preferenceGroup.context)
            .apply {
                isIconSpaceReserved = false
                setTitle(titleId)
                summary = valueSane
                setOnPreferenceClickListener {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, valueSane)
                        type = "text/plain"
                    }
                    // A null chooser title leaves the system's default title in place.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                    true
                }
            }

        preferenceGroup.addPreference(pref)
    }
}
