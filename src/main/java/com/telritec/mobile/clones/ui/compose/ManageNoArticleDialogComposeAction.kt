/*
 * Closes a dialog by reporting false through update, then running the dismiss callback.
 */
package com.telritec.mobile.clones.ui.compose

internal class ManageNoArticleDialogComposeAction(private val update: (Boolean) -> Unit, private val funcOnDismiss: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        update(false)
        funcOnDismiss()
    }
}
