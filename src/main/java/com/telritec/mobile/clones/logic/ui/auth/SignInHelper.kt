/*
 * Base class for one sign-in method: subclasses report availability, prepare, sign in from a
 * Fragment, and report through onSignInResult.
 */
package com.telritec.mobile.clones.logic.ui.auth

import android.content.Context
import androidx.fragment.app.Fragment

abstract class SignInHelper<T>(protected val onSignInResult: (result: Result<T>) -> Unit) {
     
     abstract fun isEnabled(context: Context): Boolean
     abstract fun prepare()
     abstract fun signIn(fragment: Fragment)
}
