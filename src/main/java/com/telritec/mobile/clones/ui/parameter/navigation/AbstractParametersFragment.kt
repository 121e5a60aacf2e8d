/*
 * Base screen for a settings hierarchy. Each subclass supplies a ParametersNavigationState: its
 * title goes to the action bar on attach, and its label/action pairs fill the list, with taps
 * routed back to the subclass's onNavigationActionClicked. When the state allows it, the screen
 * also shows the app version, and repeated taps on that label lead to a password dialog that turns
 * on a persisted developer mode flag. That flag, together with displayVersion, decides whether the
 * developer mode row is shown. Analytics events go to an injected Tracker, either directly or
 * through a small private view model.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import be.misafen.library.analytics.PianoEvent

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.ParamtersFragmentBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.common.helper.ExceptionHelper
import com.telritec.mobile.common.helper.ui.MaterialDialogHelper
import com.telritec.mobile.news.manager.PreferencesManager

import kotlin.Pair
import kotlin.to

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

abstract class AbstractParametersFragment : BaseFragment<ParamtersFragmentBinding>(), DIAware {
    override val di by closestDI()
    private val analyticsTracker by instance<Tracker>()

    /**
     * Built at construction with a reference to the subclass's click handler, so each list item
     * tap lands in onNavigationActionClicked with that item's action value.
     */
    private val adapter = ParametersNavigationAdapter(this::onNavigationActionClicked)
    private val viewModel by lazy { ParametersViewModel() }
    private lateinit var packageInfo: PackageInfo

    /**
     * Counts version label taps in memory only, so it restarts at zero with each new fragment
     * instance and after a cancelled or wrong password.
     */
    private var developerModeClicksCount: Int = 0
    /**
     * Read and written through preferences on every access, so the flag survives restarts; because
     * it uses requireContext, it can only be touched while the fragment is attached.
     */
    private var isDeveloperModeEnabled: Boolean
        get() {
            return PreferencesManager.getPrefUserDeveloperModeValidPassword(requireContext())
        }
        set(value) {
            PreferencesManager.setPrefUserDeveloperModeValidPassword(requireContext(), value)
        }

    /**
     * Read in onAttach and onViewCreated, so subclasses should provide it from an initializer
     * rather than from state set later.
     */
    abstract val content: ParametersNavigationState

    /**
     * Receives the second element of the tapped item's pair; values that are not navigation IDs,
     * such as 0 or negative numbers, are left to each subclass to interpret.
     */
    abstract fun onNavigationActionClicked(action: Int)

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?): ParamtersFragmentBinding {
        return ParamtersFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRecyclerView()
        displayVersion()
        setDevMode()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AppCompatActivity)?.supportActionBar?.title = context.getString(content.title)
    }

    fun trackSetting(event: PianoEvent) {
        viewModel.trackSetting(event)
    }

    private fun prepareRecyclerView() {
        binding.parametersFragmentRecyclerView.adapter = adapter
        adapter.set(content.items)
    }

    private fun setDevMode() {
        binding.devModeItem.parametersNavigationItemLabel.text =
            getString(R.string.parameters_dev_mode_label)
        binding.devModeItem.root.setOnClickListener {
            findNavController().navigate(R.id.action_parametersFragment_to_devModeFragment)
        }
    }

    private fun displayVersion() {
        with(binding.versionTextview) {
            isVisible = content.displayVersion
            try {
                // Flag 0 requests no extra package sections; versionName and versionCode are
                // filled in without it.
                packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
                text = "Version %s (%s)".format(packageInfo.versionName, packageInfo.versionCode)
            } catch (e: PackageManager.NameNotFoundException) {
                // The version label stays empty when the package can't be resolved
            }
            // The tenth tap on the version label asks for the developer mode password
            setOnClickListener {
                // For counts 0 through 8 a tap only increments, so the dialog opens on the tap
                // that finds 9; once the mode is enabled, taps keep incrementing and the dialog
                // does not open again.
                if (developerModeClicksCount == 9 && !isDeveloperModeEnabled) {
                    // Holds the last non-empty input from the dialog; if nothing was typed it
                    // stays null, and toString turns that into the text null, which fails the
                    // comparison.
                    var developerModePassword: CharSequence? = null
                    MaterialDialogHelper.showInputDialog(
                        requireContext(), null, null,
                        null,
                        null,
                        null,
                        InputType.TYPE_CLASS_TEXT,
                        { dialogInterface, _ ->
                            if (developerModePassword.toString().trim() == "audaxisdevmodeon") {
                                // Persists the flag and reveals the row at once without rebuilding
                                // the view.
                                isDeveloperModeEnabled = true
                                showHideDevMode()
                            } else {
                                developerModeClicksCount = 0
                            }
                            dialogInterface.dismiss()
                        }, { dialogInterface, _ ->
                            developerModeClicksCount = 0
                            dialogInterface.dismiss()
                        }) { _, input ->
                        try {
                            // Empty input is ignored, so clearing the field keeps the previous
                            // non-empty value.
                            if (!TextUtils.isEmpty(input)) {
                                developerModePassword = input
                            }
                        } catch (e: Exception) {
                            ExceptionHelper.handleException("SettingsFragment", e)
                        }
                    }
                } else {
                    developerModeClicksCount++
                }

                // Any tap on the version label replaces the row's direct navigation from
                // setDevMode with a route through the subclass's onNavigationActionClicked.
                binding.devModeItem.root.setOnClickListener {
                    onNavigationActionClicked(R.id.action_parametersFragment_to_devModeFragment)
                }
            }
            // Sets the row's starting visibility from the stored flag as soon as the view is
            // built.
            showHideDevMode()
        }
    }

    private fun showHideDevMode() {
        // Both conditions must hold; among the states declared below only Parameters sets
        // displayVersion, so the row can appear only on that screen.
        binding.devModeItem.root.isVisible = isDeveloperModeEnabled && content.displayVersion
    }

    /**
     * Sends straight to the fragment's own Tracker, whereas trackSetting goes through the view
     * model's separate instance.
     */
    protected fun trackSettingsView(event: PianoEvent) {
        analyticsTracker.track(event)
    }

    private class ParametersViewModel : BaseViewModel() {
        private val analyticsTracker by instance<Tracker>()

        fun trackSetting(event: PianoEvent) {
            analyticsTracker.track(event)
        }
    }

    /**
     * Each pair is a label string resource and an action value; R.id entries navigate, while
     * numbers such as 0 or -1 act as markers that the subclass handler must recognise.
     */
    sealed class ParametersNavigationState(
        @StringRes val title: Int,
        val items: List<Pair<Int, Int>>,
        val displayVersion: Boolean = false
    ) {
        object Parameters : ParametersNavigationState(
            title = R.string.parameters_parameters_label,
            items = listOf(
                R.string.parameters_customisation_label to R.id.action_parametersFragment_to_customisationParametersFragment,
                R.string.parameters_information_label to R.id.action_parametersFragment_to_informationParametersFragment,
                R.string.parameters_supportAndContact_label to R.id.action_parametersFragment_to_supportAndContactParametersFragment
            ),
            displayVersion = true
        )

        object Customisation : ParametersNavigationState(
            title = R.string.parameters_customisation_label,
            items = listOf(
                R.string.parameters_savedArticles_label to R.id.action_customisationParametersFragment_to_savedArticlesFragment2,
                R.string.parameters_notifications_label to R.id.action_customisationParametersFragment_to_notificationPickActivity,
                R.string.parameters_preferences_label to R.id.action_customisationParametersFragment_to_preferencesParametersFragment,
                R.string.parameters_storage_label to R.id.action_customisationParametersFragment_to_storageParametersFragment
            )
        )

        /**
         * Mixes a real action with markers -2 and -1; Information reuses the same small numbers
         * for other items, so they only make sense together with the handler of the screen using
         * them.
         */
        object SupportAndContact : ParametersNavigationState(
            title = R.string.parameters_supportAndContact_label,
            items = listOf(
                R.string.parameters_remarks_label to -2,
                R.string.parameters_contact_label to R.id.action_supportAndContactParametersFragment_to_parametersSupportFragment,
                R.string.parameters_FAQ_label to -1
            )
        )

        /**
         * Every item uses 0, so all taps reach the handler with the same value and cannot be told
         * apart by action alone.
         */
        object YourAccount : ParametersNavigationState(
            title = R.string.parameters_yourAccount_label,
            items = listOf(
                R.string.parameters_accountManagement_label to 0,
                R.string.parameters_newsletter_label to 0,
                R.string.parameters_subscribe_label to 0
            )
        )

        object Information : ParametersNavigationState(
            title = R.string.parameters_information_label,
            items = listOf(
                R.string.parameters_consent_label to -1,
                R.string.parameters_legalMentions_label to -2,
                R.string.parameters_SGC_label to -3,
                R.string.parameters_UGC_label to -4,
                R.string.parameters_privacy_label to -5,
                R.string.parameters_cookies_label to -6
            )
        )
    }
}
