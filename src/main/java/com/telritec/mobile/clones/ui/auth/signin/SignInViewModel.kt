/*
 * Signs a user in with email and password and reports the outcome through LiveData. submitForm
 * runs the login in viewModelScope. On success it refreshes push user properties and sends sign-in
 * analytics; on failure it maps the exception to one of the app's error types. Observers get a
 * SubmissionResult paired with the error, which is null on success.
 */
package com.telritec.mobile.clones.ui.auth.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.user.analytics.AirshipEvent
import be.misafen.library.user.analytics.PianoEvent
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.utils.MaxConnectionLimitException
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.ui.auth.limitation.MaxConnectionViewModel
import com.telritec.mobile.clones.utils.InputValidation
import com.telritec.mobile.clones.utils.InvalidCredentialsException
import com.telritec.mobile.clones.utils.NetworkException
import io.ktor.client.plugins.ClientRequestException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import org.kodein.di.instance

class SignInViewModel : MaxConnectionViewModel() {
    private val pushManager: PushManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Starts as null, meaning no submission has finished yet; postValue lets the coroutine set it
     * from any thread.
     */
    val submissionResult = MutableLiveData<Pair<SubmissionResult, Throwable?>?>(null)

    /**
     * Both checks must pass, so a valid email with an empty password gives false.
     */
    fun isFormValid(email: String, password: String): Boolean {
        return InputValidation.isEmailValid(email) && InputValidation.isNotEmpty(password)
    }

    fun submitForm(email: String, password: String) {
        viewModelScope.launch {
            // runCatching captures any exception thrown by login, so the code below reads success
            // or failure from a single Result.
            val login = runCatching { userManager.login(EmailCredentials(email, password, false)) }

            if (login.isSuccess) {
                // Runs before SUCCESS is posted and outside runCatching, so SUCCESS is only posted
                // after this call returns.
                pushManager.updateUserProperties()

                submissionResult.postValue(SubmissionResult.SUCCESS to null)
                analyticsTracker.track(PianoEvent.SIGN_IN)
                analyticsTracker.track(AirshipEvent.SIGN_IN)
                analyticsTracker.track(AirshipEvent.ATTRIBUTES)
            }

            // A ClientRequestException, which Ktor raises for 4xx responses, becomes
            // InvalidCredentialsException. The connection-limit error passes through unchanged,
            // and every other failure is wrapped in NetworkException.
            login.exceptionOrNull()?.let { throwable ->
                val error = when (throwable) {
                    is ClientRequestException -> InvalidCredentialsException // API request error
                    is MaxConnectionLimitException -> throwable               // MAX connection limit error
                    is CancellationException, is SerializationException ->
                        NetworkException(throwable)                           // Network error
                    else -> NetworkException(throwable)                       // Any other failure
                }

                submissionResult.postValue(SubmissionResult.FAILURE to error)
            }
        }
    }

    enum class SubmissionResult(val throwable: Throwable? = null) {
        FAILURE, SUCCESS
    }
}
