/*
 * Action for dismissing: it sets showDialog to false so the dialog closes, then runs handleClick.
 */
package com.telritec.mobile.clones.ui.compose

import androidx.compose.runtime.MutableState

internal class RemotelyDisconnectedDismissAction(
    private val handleClick: () -> Unit,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        handleClick()
    }
}
