/*
 * Supplies the forgotten-password screen with an argument-free action back to the connection
 * choice screen and with the sign-up action shared across the authentication graph, which comes
 * from AuthenticationNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.auth.forgottenpassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.AuthenticationNavGraphDirections;
import com.telritec.mobile.clones.R;

public class ForgottenPasswordFragmentDirections {
  private ForgottenPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgottenPasswordFragmentToConnectionChoiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgottenPasswordFragment_to_connectionChoiceFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return AuthenticationNavGraphDirections.actionGlobalSignUpFragment();
  }
}
