/*
 * Gives the sign-up screen an argument-free action to the success screen and the graph-wide
 * sign-up action taken from AuthenticationNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.auth.signup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.AuthenticationNavGraphDirections;
import com.telritec.mobile.clones.R;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToAuthenticationSuccessFragment() {
    // Only the resource id is wrapped, and ActionOnlyNavDirections holds an empty argument bundle,
    // so any data the success screen needs must reach it some other way.
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_authenticationSuccessFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return AuthenticationNavGraphDirections.actionGlobalSignUpFragment();
  }
}
