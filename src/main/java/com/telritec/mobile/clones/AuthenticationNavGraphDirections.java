/*
 * Supplies navigation directions for one action id; the returned ActionOnlyNavDirections holds no
 * arguments and can go straight to a NavController.
 */
package com.telritec.mobile.clones;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AuthenticationNavGraphDirections {
  private AuthenticationNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_signUpFragment);
  }
}
