/*
 * Exposes two WebViewFragment members as static methods, which JvmStatic lets Java call without
 * going through the object's instance; each one only forwards to the fragment it is given.
 */
package com.telritec.mobile.clones

import android.content.Context
import com.telritec.mobile.news.fragment.WebViewFragment

internal object WebViewFragmentCalls {
    /**
     * Forwards to the fragment's context, which is null while the fragment is detached.
     */
    @JvmStatic
    fun context(webViewFragment: WebViewFragment): Context? {
        return webViewFragment.context
    }

    /**
     * Forwards the permission request to the fragment, so the result comes back through that
     * fragment.
     */
    @JvmStatic
    fun requestPermissions(webViewFragment: WebViewFragment, permissions: Array<String>, requestCode: Int) {
        webViewFragment.requestPermissions(permissions, requestCode)
    }
}
