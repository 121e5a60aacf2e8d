/*
 * Shows a web page in a WebView once a partner token is available. On view creation it observes
 * the token LiveData of a view model shared with the host activity, then passes the token from
 * giveJWT to that view model. When a non-empty token is observed, it builds a URL from string
 * resources plus the token and loads it with JavaScript enabled. The page can call back through a
 * JavaScript bridge to turn swiping in the host activity on or off. Section state updates are
 * mapped to loading and error handling from the base class.
 */
package com.telritec.mobile.clones.ui.facet.game

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.GamesFragmentBinding
import com.telritec.mobile.clones.logic.preferences.giveJWT
import com.telritec.mobile.clones.logic.ui.navigation.SectionState
import com.telritec.mobile.clones.ui.facet.AbstractTabFragment
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.facet.live.LiveTabFragment
import com.telritec.mobile.clones.utils.RequiredExtraException

class GamesFragment : AbstractTabFragment<GamesFragmentBinding>() {

    /**
     * Read from the fragment arguments on first access; a missing argument throws
     * RequiredExtraException at that point rather than at creation.
     */
    override val tab: Facet.Tab by lazy {
        arguments?.getParcelable(ARG_HOME_TAB)
            ?: throw RequiredExtraException(LiveTabFragment::class.java, ARG_HOME_TAB)
    }

    override val facet: Facet by lazy {
        arguments?.getParcelable(ARG_LINKED_FACET)
            ?: throw RequiredExtraException(LiveTabFragment::class.java, ARG_LINKED_FACET)
    }

    /**
     * Scoped to the host activity, so the token LiveData and its last value are shared with other
     * fragments of the same activity.
     */
    private val viewModel: GamesViewModel by activityViewModels()

    private val PARAMETER_TOKEN = "token"
    private val PARAMETER_APP = "app"

    private var url: String = ""

    companion object {


        private const val ARG_HOME_TAB = "ARG_HOME_TAB"
        private const val ARG_LINKED_FACET = "ARG_LINKED_FACET"

        fun onNewInstance(): Fragment {
            return GamesFragment()
        }

    }

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GamesFragmentBinding = GamesFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so manageJWT, which touches binding and requireContext, only
        // runs while the view exists.
        viewModel.jwtLiveData.observe(viewLifecycleOwner, this::manageJWT)

        val jwt = giveJWT(requireContext())
        // A null token becomes an empty string, which makes the view model fetch a new one; a
        // non-empty token is not posted back, so loading then depends on the LiveData already
        // holding a value.
        viewModel.generatePartner(jwt ?: "")
    }

    override fun onSectionStateUpdate(result: Result<SectionState>) {
        result.onSuccess { sectionState ->
            val isLoading =
                sectionState.progress != 1f && sectionState.update != SectionState.UpdateStrategy.Mock
            Log.d("SecDel", "onSectionItemsUpdate ${sectionState}")
            onLoading(isLoading)
        }.onFailure {
            onError(it)
        }
    }

    private fun loadWebView() {
        // Enabled before loadUrl so the page's scripts run from the first load.
        binding.gamesFragmentWebView.settings.javaScriptEnabled = true
        binding.gamesFragmentWebView.loadUrl(url)
        binding.gamesFragmentWebView.addJavascriptInterface(
            GamesJavaScriptInterface(requireContext()),
            "AndroidApp"
        )
    }

    private fun manageJWT(jwt: String) {
        if (jwt.isNotEmpty()) {
            // For token abc this gives the base URL followed by ?token=abc&app= and the app name
            // resource; empty tokens leave url and the WebView unchanged.
            url = requireContext().getString(R.string.opp_base_url) +
                "?" + PARAMETER_TOKEN + "=" + jwt +
                "&" + PARAMETER_APP + "=" + requireContext().getString(R.string.opp_app_name)

            loadWebView()
        }
    }

    inner class GamesJavaScriptInterface(var context: Context) {

        /**
         * WebView calls this on a background thread, not the main thread; the cast throws if the
         * fragment is detached or hosted by another activity type.
         */
        @JavascriptInterface
        fun allowSwipe(allowSwipe: Boolean) {
            (activity as FacetsActivity).allowFacetsSwipe(allowSwipe)
        }
    }

    override fun onLoading(isLoading: Boolean) {
    }
}
