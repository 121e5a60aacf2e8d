/*
 * Displays the information section of the settings navigation and reacts to its entries. When the
 * view is created, it records a SETTINGS_INFO view after the base setup has run. Clicked actions
 * arrive as integers. Actions -2 to -6 each open a web URL from the injected UrlsConfig in a
 * custom tab and record a matching event. Action -1 opens the consent preferences through
 * DidomiManager, and every other value is handed to the navigation controller as a destination id.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import be.misafen.library.analytics.PianoEvent
import be.misafen.library.urls.entity.UrlsConfig
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class InformationParametersFragment : AbstractParametersFragment(), DIAware {
    /**
     * Kodein container resolved from the closest enclosing context. The two by instance()
     * properties below read from it lazily, so they are only looked up on first use, after the
     * fragment is attached.
     */
    override val di: DI by closestDI()

    override val content: ParametersNavigationState = ParametersNavigationState.Information
    private val urlsConfig: UrlsConfig by instance()
    private val didomiManager: DidomiManager by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackSettingsView(PianoEvent.SETTINGS_INFO)
    }

    /** Negative actions open an information page, any other action is a navigation destination. */
    override fun onNavigationActionClicked(action: Int) =
        when (action) {
            -2 -> {
                // Each web entry passes the URL plus a fixed page key. For example, action -2
                // opens urlsConfig.legals with key legal_notices and then tracks SETTINGS_LEGALS.
                DeeplinkUtils.displayWebViewCustomTab(
                    url = urlsConfig.legals,
                    page = "legal_notices",
                    context = requireContext()
                )
                trackSettingsView(PianoEvent.SETTINGS_LEGALS)
            }
            -3 -> {
                DeeplinkUtils.displayWebViewCustomTab(
                    url = urlsConfig.cgv,
                    page = "cgv",
                    context = requireContext()
                )
                trackSettingsView(PianoEvent.SETTINGS_CGV)
            }
            -4 -> {
                DeeplinkUtils.displayWebViewCustomTab(
                    url = urlsConfig.cgu,
                    page = "cgu",
                    context = requireContext()
                )
                trackSettingsView(PianoEvent.SETTINGS_CGU)
            }
            -5 -> {
                DeeplinkUtils.displayWebViewCustomTab(
                    url = urlsConfig.dataPolicy,
                    page = "data_policy",
                    context = requireContext()
                )
                trackSettingsView(PianoEvent.SETTINGS_DATAPOLICY)
            }
            -6 -> {
                DeeplinkUtils.displayWebViewCustomTab(
                    url = urlsConfig.cookiePolicy,
                    page = "cookies_policy",
                    context = requireContext()
                )
                trackSettingsView(PianoEvent.SETTINGS_COOKIESPOLICY)
            }
            -1 -> {
                // The cast throws ClassCastException if the host activity is not an
                // AppCompatActivity.
                didomiManager.showPreferences(
                    activity = (requireActivity() as AppCompatActivity)
                )
                trackSettingsView(PianoEvent.SETTINGS_CONSENT)
            }
            else -> findNavController().navigate(action)
        }
}
