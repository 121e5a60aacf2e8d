/*
 * Wraps the Facebook login SDK so that a sign-in ends as a Result carrying the access token string
 * or the error. prepare registers the callback on the shared LoginManager, so it must run before
 * signIn for any result to be delivered. isEnabled reads a boolean resource flag.
 */
package com.telritec.mobile.clones.logic.ui.auth

import android.content.Context
import androidx.fragment.app.Fragment
import com.telritec.mobile.clones.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookSignInHelper(onSignInResult: (Result<String>) -> Unit) :
    SignInHelper<String>(onSignInResult) {

    private val facebookCallbackManager = CallbackManager.Factory.create()

    override fun prepare() {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                onSignInResult.invoke(Result.success(loginResult.accessToken.token))
            }

            // A cancelled login reports nothing, so onSignInResult is never invoked in that case.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                onSignInResult.invoke(Result.failure(exception))
            }
        })
    }

    override fun signIn(fragment: Fragment) {
        // The outcome returns through facebookCallbackManager to the callback registered in
        // prepare.
        LoginManager.getInstance()
            .logInWithReadPermissions(fragment, facebookCallbackManager, listOf("email", "public_profile"))
    }

    override fun isEnabled(context: Context): Boolean =
        context.resources.getBoolean(R.bool.conf_authentication_facebook_enabled)

}
