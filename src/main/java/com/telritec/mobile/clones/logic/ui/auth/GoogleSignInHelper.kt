/*
 * Runs Google sign-in through an activity-result launcher and reports the account's ID token, or a
 * failure, through onSignInResult. prepare checks the client id and builds the sign-in options.
 * signIn then builds a client from those options and launches its intent. The returned activity
 * result comes back to onActivityResult, which turns it into a single Result. isEnabled reads a
 * boolean resource flag.
 */
package com.telritec.mobile.clones.logic.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import be.misafen.library.core.logger.Logger
import com.telritec.mobile.clones.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

class GoogleSignInHelper(
    private val servicesGoogleSignInClientId: String,
    fragment: Fragment,
    onSignInResult: (Result<String>) -> Unit
) :
    SignInHelper<String>(onSignInResult), ActivityResultCallback<ActivityResult> {

    /**
     * Registering happens while the object is constructed, because AndroidX throws if a fragment
     * registers for a result late in its lifecycle.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = fragment
        .registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var gso: GoogleSignInOptions

    override fun prepare() {
        // prepare throws on a blank id or the literal "0"; signIn then fails, since gso is still
        // uninitialized.
        if (servicesGoogleSignInClientId.isBlank() || servicesGoogleSignInClientId == "0") {
            Logger.e("ServicesGoogleSignInClientId not configured")
            throw Exception("ServicesGoogleSignInClientId not configured")
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(servicesGoogleSignInClientId)
            .requestEmail()
            .build()
    }

    override fun signIn(fragment: Fragment) {
        // A new client is built on every signIn from the fragment's context.
        googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), gso)
        val signInIntent = googleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult throws ApiException when sign-in failed, and the catch below reports
                // it as a failure.
                val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                val token = account.idToken
                if (token != null) {
                    onSignInResult.invoke(Result.success(token))
                } else {
                    // An account without an ID token still counts as a failed sign-in.
                    onSignInResult.invoke(Result.failure(Throwable("GoogleSignInHelper.onActivityResult: not token retrieved")))
                }
            } catch (e: Exception) {
                onSignInResult.invoke(Result.failure(e))
            }
        } else {
            // The cause joins every extra's value with ", "; with no data or extras it becomes
            // "null".
            val cause = result.data?.extras?.keySet()?.map { result.data?.extras?.get(it) }?.joinToString()
            onSignInResult.invoke(Result.failure(Throwable("Failed to sign in with Google, cause : $cause")))
        }
    }

    override fun isEnabled(context: Context): Boolean =
        context.resources.getBoolean(R.bool.conf_authentication_google_enabled)

}
