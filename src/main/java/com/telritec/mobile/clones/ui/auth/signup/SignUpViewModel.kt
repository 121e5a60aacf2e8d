/*
 * Holds the sign-up form state and registers the user through UserManager, reporting the outcome
 * as one nullable Throwable. Each update function replaces a single field of the state by copying
 * it. submit checks that the form is complete, then builds the credentials and register form from
 * a snapshot of the state inside viewModelScope. It posts null on success or a mapped exception on
 * failure, and success also sends three analytics events after the result is posted.
 */
package com.telritec.mobile.clones.ui.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.logger.Logger
import be.misafen.library.user.UserManager
import be.misafen.library.user.analytics.AirshipEvent
import be.misafen.library.user.analytics.PianoEvent
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.entity.Gender
import be.misafen.library.user.entity.Newsletter
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.utils.AccountAlreadyInsertedException
import be.misafen.library.user.utils.MaxConnectionLimitException
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.auth.SignUpState
import com.telritec.mobile.clones.logic.ui.auth.isComplete
import com.telritec.mobile.clones.ui.BaseViewModel
import com.telritec.mobile.clones.utils.InvalidCredentialsException
import com.telritec.mobile.clones.utils.NetworkException
import io.ktor.client.plugins.ClientRequestException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import org.kodein.di.instance

class SignUpViewModel : BaseViewModel() {

    private val userManager: UserManager by instance()
    private val analyticsTracker: Tracker by instance()
    private val userConfig: UserConfig by instance()

    /**
     * This is the backing mutable flow, written only inside this class, and callers observe the
     * read-only state view below.
     */
    private val _state = MutableStateFlow(SignUpState())
    val state: StateFlow<SignUpState> = _state.asStateFlow()

    /**
     * Null means registration succeeded and a non-null value is the mapped failure. postValue
     * delivers on the main thread, and if two posts land before delivery, only the latest is seen.
     */
    val submissionResult = MutableLiveData<Throwable?>()


    fun submit() {
        // An incomplete form is ignored silently: nothing is posted, so observers get no result.
        if (!state.value.isComplete()) return
        // apply reads state.value once, so the coroutine uses the form as it was when submit was
        // called, even if fields change afterwards.
        state.value.apply {
            viewModelScope.launch {
                // runCatching turns any throw from building the objects or from register into a
                // failed Result instead of ending the coroutine with an exception.
                val result = runCatching {
                    // Only the first configured newsletter is used, with the form's single
                    // newsletter flag as its active value. An empty newsletters list throws here,
                    // and that error leaves through the else branch as NetworkException.
                    val newsletter = Newsletter(
                        newsletter = userConfig.newsletters[0],
                        active = newsletters
                    )
                    val credentials = EmailCredentials(
                        email = email,
                        password = password,
                        false
                    )
                    val registerForm = RegisterForm(
                        lastName = lastName,
                        firstName = firstName,
                        birthDate = date,
                        gender = gender,
                        postalCode = postCode,
                        newsletters = listOf(newsletter)
                    )
                    userManager.register(credentials, registerForm)
                }
                // A Result is either success or failure, so exactly one of the two blocks below
                // runs.
                if (result.isSuccess) {
                    submissionResult.postValue(null)
                    analyticsTracker.track(event = PianoEvent.REGISTRATION)
                    analyticsTracker.track(event = AirshipEvent.REGISTRATION)
                    analyticsTracker.track(event = AirshipEvent.ATTRIBUTES)
                }

                val error = result.exceptionOrNull()
                // ClientRequestException, which Ktor raises for client-error HTTP responses,
                // becomes InvalidCredentialsException. The two library exceptions pass through
                // unchanged, and everything else is wrapped in NetworkException with the cause
                // kept.
                if (error != null) {
                    // Map the failure to the error the screen knows how to show
                    val mappedError = when (error) {
                        is ClientRequestException -> InvalidCredentialsException
                        is MaxConnectionLimitException -> error
                        is CancellationException, is SerializationException ->
                            NetworkException(error)

                        is AccountAlreadyInsertedException -> error
                        else -> NetworkException(error)
                    }
                    // The unmapped error is logged so the real cause is kept. For example, a
                    // ClientRequestException is logged as itself while observers receive
                    // InvalidCredentialsException.
                    Logger.e(
                        "Failed to create account, cause: ${error.javaClass.simpleName}",
                        error
                    )
                    submissionResult.postValue(mappedError)
                }
            }
        }
    }

    /**
     * Each update goes through MutableStateFlow.update, a compare-and-set retry loop, so
     * concurrent edits don't overwrite each other's fields.
     */
    fun updateDate(date: String) = _state.update { it.copy(date = date) }
    fun updateEmail(email: String) = _state.update { it.copy(email = email) }
    fun updatePassword(password: String) = _state.update { it.copy(password = password) }
    fun updateGender(gender: Gender) = _state.update { it.copy(gender = gender) }
    fun updateFirstName(firstName: String) = _state.update { it.copy(firstName = firstName) }
    fun updateLastName(lastName: String) = _state.update { it.copy(lastName = lastName) }
    /**
     * The zip code is stored in the state's postCode field, which submit sends as postalCode.
     */
    fun updateZipCode(zipCode: String) = _state.update { it.copy(postCode = zipCode) }
    /**
     * generalConditions is kept in the state, but submit does not copy it into the register form.
     */
    fun updateGeneralConditions(generalConditions: Boolean) =
        _state.update { it.copy(generalConditions = generalConditions) }

    /**
     * This flag becomes the active value of the single Newsletter that submit builds.
     */
    fun updateNewsletters(newsletters: Boolean) = _state.update { it.copy(newsletters = newsletters) }
}
