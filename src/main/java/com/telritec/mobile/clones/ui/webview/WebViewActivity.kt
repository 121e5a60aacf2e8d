/*
 * Shows a web page in a WebView inside an activity whose page key and URL arrive as compressed
 * byte-array extras built by the companion's intent factory. onCreate sets the toolbar title from
 * the page key, optionally tints the toolbar, configures the WebView and then starts loading. When
 * the SSO flag is set and a user is logged in, it clears the cache and cookies, stores a
 * loginToken cookie and a webview=1 cookie on the URL's domain, and loads the URL only once both
 * cookie callbacks have set their flags. The WebView client finishes the activity when an SSO
 * session navigates to the editorial base host.
 */
package com.telritec.mobile.clones.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.graphics.drawable.DrawableCompat

import be.misafen.library.user.UserManager

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.SettingsWebViewActivityBinding
import com.telritec.mobile.clones.extensions.compress
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.utils.RequiredExtraException

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class WebViewActivity : BaseActivity(), DIAware {

    override val di: DI by closestDI()

    private lateinit var binding: SettingsWebViewActivityBinding

    private val userManager: UserManager by instance()

    /**
     * Missing extra defaults to false, so the page loads without setting any cookies.
     */
    private val hasSSOCookie: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_HAS_SSO_COOKIE, false)
    }

    private val setBackground: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_BG, false)
    }

    /**
     * Decompresses the bytes written by intent(); a missing extra throws RequiredExtraException on
     * first access, which for both page and url happens during onCreate.
     */
    private val page: String by lazy {
        intent.getByteArrayExtra(EXTRA_PAGE)?.decompress() ?: throw RequiredExtraException(WebViewActivity::class.java, EXTRA_PAGE)
    }

    private val url: String by lazy {
        intent.getByteArrayExtra(EXTRA_URL)?.decompress() ?: throw RequiredExtraException(WebViewActivity::class.java, EXTRA_URL)
    }

    /**
     * Each flag is set by one setCookie callback in addCookie; loadPage needs both to be true
     * before it loads the URL.
     */
    private var callbackCookieSSO = false
    private var callbackCookieWebView1 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsWebViewActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.topNavBarSettings)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // Known keys map to localized labels, for example "faq" gives the FAQ label; any other key
        // is shown as the title text as it is.
        binding.settingsWebviewActivityToolbarTitle.text = getTitle(page)

        if (setBackground) {
            binding.topNavBarSettings.setBackgroundResource(R.color.colorPrimary)
            val colorOnPrimary = this.resources.getColor(R.color.colorOnPrimary)
            binding.topNavBarSettings.navigationIcon?.let {
                // mutate() keeps the tint from changing other users that share the same drawable
                // state.
                val wrapDrawable: Drawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrapDrawable.mutate(), colorOnPrimary)
                binding.topNavBarSettings.navigationIcon = wrapDrawable
            }
            binding.settingsWebviewActivityToolbarTitle.setTextColor(colorOnPrimary)
        }

        binding.webViewWebView.webViewClient = MisafenWebviewClient()
        binding.webViewWebView.settings.javaScriptEnabled = true
        binding.webViewWebView.settings.useWideViewPort = true
        binding.webViewWebView.settings.loadWithOverviewMode = true

        // Exact string match against the TV program URL resource; only that page gets popup
        // windows and DOM storage.
        if (isTVProgramUrl()) {
            binding.webViewWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webViewWebView.settings.domStorageEnabled = true
        }

        checkCookiesAndLoad()
    }

    private fun isTVProgramUrl() = url == getString(R.string.serviceFragment_tvProgram_url)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * A null page gives an empty title, and an unknown key such as "about" is returned unchanged.
     */
    private fun getTitle(page: String?): String =
        when (page) {
            "newsletters" -> getString(R.string.parameters_newsletters_label)
            "cgu" -> getString(R.string.parameters_UGC_label)
            "cgv" -> getString(R.string.parameters_SGC_label)
            "data_policy" -> getString(R.string.parameters_privacy_label)
            "cookies_policy" -> getString(R.string.parameters_cookies_label)
            "faq" -> getString(R.string.parameters_FAQ_label)
            "legal_notices" -> getString(R.string.parameters_legalMentions_label)
            "charlotte_process" -> getString(R.string.app_name)
            else -> page ?: ""
        }

    /**
     * Checks for SSO cookie and loads the webview.
     */
    private fun checkCookiesAndLoad() {
        // If SSO was requested but nobody is logged in, the page loads with whatever cookies
        // already exist.
        if (hasSSOCookie) {
            if (userManager.login != null) {
                // Builds a cookie such as "loginToken=abc" and scopes it to the domain that
                // getHostFromUrl returns.
                addCookie(String.format("%s=%s", "loginToken", userManager.login!!.loginToken), getHostFromUrl(url))
            } else {
                loadWebview()
            }
        } else {
            loadWebview()
        }
    }

    /**
     *  Loads the url into the webview
     **/
    private fun loadPage() {
        if (callbackCookieSSO && callbackCookieWebView1) {
            loadWebview()
        }
    }

    private fun loadWebview() {
        binding.webViewWebView.loadUrl(url)
    }

    /**
     * Get the domain name from url
     * @param url website's url
     * @return domain name
     */
    private fun getHostFromUrl(url: String): String? {
        Uri.parse(url).host?.run {
            val hostArray = this.split(".").toTypedArray()
            val count = hostArray.size
            return if (count >= 2) {
                String.format(".%s.%s", hostArray[count - 2], hostArray[count - 1])
            } else {
                String.format(".%s", this)
            }
        } ?: return null
    }

    /**
     * adds the cookie to the webview
     * @param cookie cookie to add to the webview
     * @param host domain name
     */
    private fun addCookie(cookie: String, host: String?) {
        // clearCache(true) also deletes disk files; also runs the cookie work right after it.
        binding.webViewWebView.clearCache(true).also {
            val cookieManager = CookieManager.getInstance()
            // New cookies are set inside the removal callback, so the asynchronous removal cannot
            // wipe them afterwards.
            cookieManager.removeAllCookies {
                cookieManager.setAcceptCookie(true)
                cookieManager.acceptCookie()
                // The two setCookie calls finish in any order; each sets its own flag and calls
                // loadPage, so the URL loads after the second one finishes.
                cookieManager.setCookie(host, cookie) {
                    callbackCookieSSO = true
                    loadPage()
                }
                cookieManager.setCookie(host, "webview=1") {
                    callbackCookieWebView1 = true
                    loadPage()
                }
            }
        }
    }

    /**
     * Inner class so it can read hasSSOCookie and call finish() on the activity.
     */
    inner class MisafenWebviewClient : WebViewClient() {

        /**
         * Closes the webview if the current opened page is under the same host address as the connection one
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (hasSSOCookie) {
                // Compares only hosts; for example, a navigation to any path on the editorial base
                // host closes the activity when SSO is active.
                val urlHost = Uri.parse(view.context.getString(R.string.conf_editorial_baseUrl)).host
                val targetUrlHost = Uri.parse(url).host
                if (urlHost != null && urlHost == targetUrlHost) {
                    finish()
                    // Returning true stops the WebView from loading the URL.
                    return true
                }
            }
            // Returning false lets the WebView load the URL itself.
            return false
        }
    }

    companion object {

        private const val EXTRA_PAGE = "EXTRA_PAGE"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_HAS_SSO_COOKIE = "extra.has_sso_cookie"
        private const val EXTRA_BG = "EXTRA_BG"

        /**
         * Compresses page and url into byte arrays that the activity's lazy properties decompress;
         * both flags default to false.
         */
        fun intent(context: Context, page: String, url: String, hasSSOCookie: Boolean = false, setBackground: Boolean = false): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_PAGE, page.compress())
                .putExtra(EXTRA_URL, url.compress())
                .putExtra(EXTRA_HAS_SSO_COOKIE, hasSSOCookie)
                .putExtra(EXTRA_BG, setBackground)
    }
}
