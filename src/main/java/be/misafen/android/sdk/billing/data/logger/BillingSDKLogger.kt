/*
 * Writes messages to logcat under one fixed tag; log returns the same object, so
 * log(msg).withCause(e) then prints the exception's stack trace at a higher priority.
 */
package be.misafen.android.sdk.billing.data.logger

import android.util.Log

/**
 *
 *
 * BillingSDKLogger
 */
object BillingSDKLogger {

    private const val TAG = "BillingSDKLogger"

    private const val STANDARD_PRIORITY = 3
    private const val ERROR_PRIORITY = 6

    fun log(message: String): BillingSDKLogger {
        Log.println(STANDARD_PRIORITY, TAG, message)
        return this
    }

    fun withCause(cause: Exception) {
        Log.println(ERROR_PRIORITY, TAG, Log.getStackTraceString(cause))
    }

}
