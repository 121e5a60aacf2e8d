/*
 * Turns connectivity broadcasts into a connected or not-connected answer for one listener. Whoever
 * registers the receiver also sets the listener; broadcasts arriving before that, or with other
 * actions, are dropped.
 */
package com.telritec.mobile.clones.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/** Tells its listener, on each connectivity broadcast, whether the device is connected. */
class NetworkChangeReceiver : BroadcastReceiver() {

    interface NetworkChangeListener {
        fun onNetworkChanged(isConnected: Boolean)
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var listener: NetworkChangeListener? = null

    fun setNetworkChangeListener(listener: NetworkChangeListener) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        // Ignores any other action the receiver might be registered for.
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        // The extra is true only when there is no connection at all; when it is absent it reads
        // false, so the listener is told the device is connected.
        listener?.onNetworkChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
    }
}
