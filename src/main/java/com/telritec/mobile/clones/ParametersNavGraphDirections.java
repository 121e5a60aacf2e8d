/*
 * Static factories for three navigation actions, each returning a new argument-free
 * ActionOnlyNavDirections around one action id for a NavController to navigate with.
 */
package com.telritec.mobile.clones;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ParametersNavGraphDirections {
  /**
   * Private constructor: there is no instance state, only the static methods below.
   */
  private ParametersNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_profileFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_supportFragment);
  }

  @NonNull
  public static NavDirections actionGlobalPreferenceFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_preferenceFragment);
  }
}
