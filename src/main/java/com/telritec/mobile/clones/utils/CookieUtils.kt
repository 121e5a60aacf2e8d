/*
 * Writes the signed-in user's login token into the shared WebView cookie store, or clears the
 * whole store.
 */
package com.telritec.mobile.clones.utils

import android.webkit.CookieManager
import android.webkit.WebView
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.UserConfig

/**
 * Utility class to manage cookies.
 */
object CookieUtils {

    fun configureDefaultCookies(
        userManager: UserManager,
        userConfig: UserConfig,
        url: String,
        webView: WebView?,
    ) {
        val loginToken = userManager.login?.loginToken
        // Without a login token nothing is changed, so cookies from an earlier session stay as
        // they are.
        if (loginToken != null) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            webView?.let {
                cookieManager.setAcceptThirdPartyCookies(it, true)
            }
            // Example: a cookie name of token and a login token of abc give token=abc, set for the
            // given url.
            val cookieValue = String.format("%s=%s", userConfig.cookieNameLoginToken, loginToken)
            cookieManager.setCookie(url, cookieValue)
        }
    }

    /**
     * Remove all cookies.
     */
    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // The null callback means removal runs with no completion notice.
        cookieManager.removeAllCookies(null)
    }
}
