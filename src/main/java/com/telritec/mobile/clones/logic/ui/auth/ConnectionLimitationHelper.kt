/*
 * Holds an observable flag, starting false, that a screen can watch to show or hide a disconnected
 * dialog.
 */
package com.telritec.mobile.clones.logic.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ConnectionLimitationHelper {

    private val _showDisconnectedDialog = MutableLiveData(false)
    val showDisconnectedDialog = _showDisconnectedDialog as LiveData<Boolean>

    fun hideDisconnectedDialog() {
        // postValue lets callers on any thread change the flag; observers receive it later on the
        // main thread.
        _showDisconnectedDialog.postValue(false)
    }

    fun showDisconnectedDialog() {
        _showDisconnectedDialog.postValue(true)
    }

}
