/*
 * Builds navigation requests for the connection choice screen. Three local actions each wrap a
 * resource action id in an ActionOnlyNavDirections, which carries no arguments, and one global
 * action is forwarded to AuthenticationNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.auth.choice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.AuthenticationNavGraphDirections;
import com.telritec.mobile.clones.R;

public class ConnectionChoiceFragmentDirections {
  private ConnectionChoiceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConnectionChoiceFragmentToSignUpFragment() {
    // Each call creates a new object, and the NavController resolves the action id against the
    // current destination when navigate is called.
    return new ActionOnlyNavDirections(R.id.action_connectionChoiceFragment_to_signUpFragment);
  }

  @NonNull
  public static NavDirections actionConnectionChoiceFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionChoiceFragment_to_signInFragment);
  }

  @NonNull
  public static NavDirections actionConnectionChoiceFragmentToAuthenticationSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionChoiceFragment_to_authenticationSuccessFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return AuthenticationNavGraphDirections.actionGlobalSignUpFragment();
  }
}
