/*
 * Loads the profile URL from the injected UrlsConfig into a WebView and, after each page finishes
 * loading, runs the consent script that DidomiManager supplies inside that page. Both dependencies
 * come lazily from the closest DI container, so they are resolved on first use in onViewCreated.
 */
package com.telritec.mobile.clones.ui.parameter.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import be.misafen.library.urls.entity.UrlsConfig
import com.telritec.mobile.clones.databinding.ParametersProfileFragmentBinding
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.ui.BaseFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Fragment showing the profile page in a web view.
 */
class ProfileFragment : BaseFragment<ParametersProfileFragmentBinding>(), DIAware {

    override val di: DI by closestDI()

    private val didomiManager: DidomiManager by instance()
    private val urlsConfig: UrlsConfig by instance()

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ParametersProfileFragmentBinding {
        return ParametersProfileFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webViewProfile.let {
            prepareWebView(it, urlsConfig.profile)
        }
    }

    @Suppress("SetJavaScriptEnabled")
    private fun prepareWebView(webView: WebView, url: String) {
        val settings = webView.settings
        // JavaScript must be on for the script passed to evaluateJavascript to run.
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        webView.webViewClient = object : WebViewClient() {
            // Called for every finished load, so the consent script is injected again on each page
            // the user reaches.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                didomiManager.injectWebviewConsent { script ->
                    webView.evaluateJavascript(script) { }
                }
            }
        }
        // The client is attached before loading so the first page's completion is also caught.
        webView.loadUrl(url)
    }
}
