/*
 * Tracks two dialog flags for the UI: a main dialog opened and closed by the caller, and a mail
 * dialog raised only after userManager.disconnectAll succeeds.
 */
package com.telritec.mobile.clones.ui.auth.limitation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.ui.BaseViewModel
import kotlinx.coroutines.launch
import org.kodein.di.instance

abstract class MaxConnectionViewModel : BaseViewModel() {

    val userManager: UserManager by instance()

    private val _dialogOpen = MutableLiveData(false)
    val dialogOpen = _dialogOpen as LiveData<Boolean>

    private val _showMailDialog = MutableLiveData(false)
    val showMailDialog = _showMailDialog as LiveData<Boolean>

    /**
     * Resets both flags, so a later openDialog never shows the mail dialog left over from an
     * earlier disconnect.
     */
    fun closeDialog() {
        _dialogOpen.postValue(false)
        _showMailDialog.postValue(false)
    }

    fun openDialog() {
        _dialogOpen.postValue(true)
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; on any thrown
     * error the mail flag stays unchanged and the error goes to handleError.
     */
    fun disconnectAll(handleError: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                userManager.disconnectAll()
                _showMailDialog.postValue(true)
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }
}
