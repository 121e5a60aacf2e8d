/*
 * Exposes only the sign-up action shared by the authentication graph, forwarding it to
 * AuthenticationNavGraphDirections, so the success screen defines no actions of its own.
 */
package com.telritec.mobile.clones.ui.auth.signup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.AuthenticationNavGraphDirections;

public class AuthenticationSuccessFragmentDirections {
  private AuthenticationSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return AuthenticationNavGraphDirections.actionGlobalSignUpFragment();
  }
}
