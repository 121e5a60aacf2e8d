/*
 * Embeds a video player page in a web view inside Compose and handles its full-screen mode by
 * placing the player's own view over the whole window. The web view is built once in the
 * AndroidView factory, which configures it, attaches FullScreenVideoClient and loads the url.
 * FullScreenVideoClient keeps at most one full-screen view and its callback between its show and
 * hide calls.
 */
package com.telritec.mobile.clones.ui.compose.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The video player page at [url] in a web view set up by [DigitekaVideoWebViewConfigurer]. Full
 * screen playback covers the whole [window] until the player leaves it.
 */
@Composable
fun giveMeDigitekaVideoWebViewComposable(url: String, context: Context, window: Window, modifier: Modifier = Modifier) {
    // All setup happens in the factory and there is no update block, so a recomposition with
    // another url does not reload the page.
    AndroidView(
        modifier = modifier,
        factory = {
            WebView(context).apply {
                // Runs before loadUrl, so whatever it sets on the view is in place for the first
                // load.
                DigitekaVideoWebViewConfigurer(this)
                webChromeClient = FullScreenVideoClient(window)
                loadUrl(url)
            }
        },
    )
}

/** Shows the player's full screen view over the window's content, and takes it away again. */
private class FullScreenVideoClient(private val window: Window) : WebChromeClient() {

    private var fullScreenView: View? = null
    private var callback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Any earlier full-screen view is removed and its callback told first, so two player views
        // are never stacked.
        onHideCustomView()
        fullScreenView = view
        this.callback = callback
        (window.decorView as ViewGroup).addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun onHideCustomView() {
        // Does nothing when no view is shown, since every step checks for null; onShowCustomView
        // relies on this when it calls it unconditionally.
        fullScreenView?.let { (window.decorView as ViewGroup).removeView(it) }
        fullScreenView = null
        // The callback is told only after the view is removed, then cleared so it is told only
        // once.
        callback?.onCustomViewHidden()
        callback = null
    }
}
