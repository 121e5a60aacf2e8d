/*
 * Creates navigation requests from the sign-in screen: two argument-free actions built from
 * resource ids, toward password recovery and the success screen, plus the shared sign-up action
 * forwarded to AuthenticationNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.auth.signin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.AuthenticationNavGraphDirections;
import com.telritec.mobile.clones.R;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignInFragmentToForgottenPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_forgottenPasswordFragment);
  }

  @NonNull
  public static NavDirections actionSignInFragmentToAuthenticationSuccessFragment2() {
    // Uses the id ending in 2, which is a separate action resource from the connection choice
    // screen's success action.
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_authenticationSuccessFragment2);
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return AuthenticationNavGraphDirections.actionGlobalSignUpFragment();
  }
}
