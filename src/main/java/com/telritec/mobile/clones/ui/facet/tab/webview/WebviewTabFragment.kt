/*
 * Shows a url in a plain web view that fills a tab. build stores the url in the fragment arguments
 * so it survives recreation; onCreateView reads it back and loads it, and onDestroyView destroys
 * the web view together with the fragment's view.
 */
package com.telritec.mobile.clones.ui.facet.tab.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** A facet tab that shows a web page (the tab's external reference) in a web view. */
class WebviewTabFragment : Fragment() {

    companion object {
        private const val ARG_URL = "ARG_URL"

        /**
         * A fragment created without build has no url argument, so loadUrl is skipped and the page
         * stays empty.
         */
        fun build(url: String): WebviewTabFragment = WebviewTabFragment().apply {
            arguments = bundleOf(ARG_URL to url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            // DOM storage lets the page's scripts keep data in localStorage and sessionStorage.
            settings.domStorageEnabled = true
            // Links stay in this tab instead of opening the browser.
            webViewClient = WebViewClient()
            // The page is loaded anew each time the view is created, for example when the fragment
            // comes back from the back stack, because no web view state is saved.
            arguments?.getString(ARG_URL)?.let(::loadUrl)
        }

    override fun onDestroyView() {
        (view as? WebView)?.destroy()
        // The web view is destroyed before super.onDestroyView, while view still returns it.
        super.onDestroyView()
    }
}
