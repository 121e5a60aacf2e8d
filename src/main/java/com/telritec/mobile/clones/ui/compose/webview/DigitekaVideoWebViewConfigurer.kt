/*
 * Clips a WebView to its outline and turns on JavaScript, DOM storage and wide-viewport layout for
 * the Digiteka video.
 */
package com.telritec.mobile.clones.ui.compose.webview

import android.webkit.WebView

/**
 * Configuration de la WebView pour la vidéo Digiteka.
 */
val DigitekaVideoWebViewConfigurer: (WebView) -> Unit = { wv ->
    wv.clipToOutline = true
    wv.settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        domStorageEnabled = true
        // Allows media to start playing without a user tap.
        mediaPlaybackRequiresUserGesture = false
    }
}
