/*
 * Drives social sign-in for the auth choice screen. handleLogin builds social credentials, logs in
 * through userManager and, on success, refreshes push user properties, posts whether the account
 * can be linked, and stores the credentials with the login result. linkAccount reuses that stored
 * pair, so it only acts after a successful login. Observers receive results and login errors
 * through LiveData. Didomi consent activation and event tracking are also exposed here.
 */
package com.telritec.mobile.clones.ui.auth.choice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.user.entity.Credentials
import be.misafen.library.user.entity.Login
import be.misafen.library.user.entity.Social
import be.misafen.library.user.entity.SocialCredentials
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.analytic.toAirshipConsentAttribute
import com.telritec.mobile.clones.logic.analytic.trackAttributes
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.ui.BaseActivity
import com.telritec.mobile.clones.ui.auth.limitation.MaxConnectionViewModel
import kotlinx.coroutines.launch
import org.kodein.di.instance

class ConnectionViewModel : MaxConnectionViewModel() {

    private val pushManager: PushManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Credentials and login result of the latest successful handleLogin; linkAccount reads them
     * back.
     */
    private val loginInfo = MutableLiveData<Pair<Credentials, Login>>()
    val alternateSignInResponse = MutableLiveData<AlternateSignInResponse>()
    val loginError = MutableLiveData<Throwable>()

    val loading = MutableLiveData(false)

    fun handleLogin(token: String, social: Social) {
        viewModelScope.launch {
            val result = runCatching {
                val socialCredentials = SocialCredentials(
                    socialType = social,
                    socialToken = token
                )
                // Pairs the credentials with the login result so both can be reused when linking;
                // runCatching turns any exception thrown by login into a failed result.
                return@runCatching socialCredentials to userManager.login(credentials = socialCredentials)
            }

            if (result.isSuccess) {
                // update push manager
                pushManager.updateUserProperties()

                val loginInfo = result.getOrThrow()
                // True only when the login returned a non-blank urlLinkSocial; for example, null
                // or "  " gives false.
                val linkable = loginInfo.second.urlLinkSocial.isNullOrBlank().not()
                alternateSignInResponse.postValue(AlternateSignInResponse.ConnectionSuccess(social, linkable))
                this@ConnectionViewModel.loginInfo.postValue(loginInfo)
            }

            // Only the failure path has an exception, which goes to loginError rather than to
            // alternateSignInResponse.
            result.exceptionOrNull()?.let {
                loginError.postValue(it)
            }
        }
    }

    fun linkAccount(social: Social) {
        // With no stored login, nothing is launched and nothing is posted.
        loginInfo.value?.let { loginInfo ->
            viewModelScope.launch {
                val result = runCatching {
                    userManager.linkSocial(
                        credentials = loginInfo.first,
                        url = loginInfo.second.urlLinkSocial!!
                    )
                }
                // Only a successful link is posted; a failed one produces no value on either
                // LiveData.
                if (result.isSuccess) {
                    alternateSignInResponse.postValue(AlternateSignInResponse.LinkSuccess(social))
                }
            }
        }
    }

    fun track(event: EventInterface) {
        analyticsTracker.track(event)
    }

    sealed class AlternateSignInResponse {
        /**
         * ConnectionSuccess extends Success but LinkSuccess does not, so a check for Success
         * matches only ConnectionSuccess.
         */
        abstract class Success : AlternateSignInResponse()
        data class Fail(val throwable: Throwable) : AlternateSignInResponse()
        data class ConnectionSuccess(val social: Social, val linkable: Boolean) : Success()
        data class LinkSuccess(val social: Social) : AlternateSignInResponse()
    }

    private val didomiManager: DidomiManager by instance()
    /**
     * trackingFn runs once Didomi reports initialization.
     */
    fun initDidomi(activity: BaseActivity, trackingFn: () -> Unit) {
        // Consent updates from Didomi are converted to Airship consent attributes and tracked.
        didomiManager.activate(
            activity,
            trackingConsent = {
                trackAttributes(it.toAirshipConsentAttribute())
            },
            trackingFn = trackingFn
        )
    }

}
