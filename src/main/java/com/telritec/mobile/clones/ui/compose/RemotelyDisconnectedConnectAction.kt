/*
 * Action for the connect button: it hides the dialog by clearing showDialog, runs handleClick,
 * then calls connectFn only when one was given.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.compose.runtime.MutableState

internal class RemotelyDisconnectedConnectAction(
    private val handleClick: () -> Unit,
    private val connectFn: (() -> Unit)?,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        handleClick()
        connectFn?.invoke()
    }
}
