/*
 * Sends the libraries' log lines to Android's log under one tag, and every call checks enabled
 * before writing.
 */
package be.misafen.library.core.logger

import android.util.Log

/**
 * The libraries' log: Android's log under one tag, written only while [enabled].
 */
object Logger {
    private const val TAG = "Misafen"

    /**
     * Off by default; this one switch also governs network logging through HttpClientLogger.
     */
    var enabled = false

    fun v(message: String) {
        if (enabled) Log.v(TAG, message)
    }

    fun d(message: String) {
        if (enabled) Log.d(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(TAG, message, throwable)
    }
}
