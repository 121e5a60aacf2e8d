/*
 * Sends a password-reset request through the injected user manager on viewModelScope and publishes
 * the outcome as a Result. A true reply becomes success. A false reply becomes an
 * InvalidMailException failure. Any thrown error is wrapped in NetworkException.
 */
package com.telritec.mobile.clones.ui.auth.forgottenpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.InvalidMailException
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ForgottenPasswordViewModel : BaseViewModel() {
    private val userManager: UserManager by instance()

    /**
     * Empty until the first request completes; each later outcome replaces the previous one.
     */
    val submissionResult = MutableLiveData<Result<Unit>>()

    fun sendResetPasswordMail(email: String) {
        viewModelScope.launch {
            runCatching {
                userManager.resetPassword(email)
            }.onSuccess { response ->
                if (!response) {
                    submissionResult.postValue(Result.failure(InvalidMailException(email)))
                } else {
                    submissionResult.postValue(Result.success(Unit))
                }
            }.onFailure { error ->
                submissionResult.postValue(Result.failure(NetworkException(error)))
            }
        }
    }

    class NetworkException(cause: Throwable) : Exception(cause)
}
