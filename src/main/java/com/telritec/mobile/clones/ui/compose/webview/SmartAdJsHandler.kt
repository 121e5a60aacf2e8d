package com.telritec.mobile.clones.ui.compose.webview

/**
 * Callback appelé par le JS SMart AD ; le message reçu est ignoré.
 */
val SmartAdJsHandler: (String) -> Unit = { }
