/*
 * Gives the profile screen the three global actions of the parameters graph by forwarding each
 * call to ParametersNavGraphDirections. It adds no actions for this screen, and the returned
 * NavDirections is handed to a NavController to navigate.
 */
package com.telritec.mobile.clones.ui.parameter.account;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return ParametersNavGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSupportFragment() {
    return ParametersNavGraphDirections.actionGlobalSupportFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPreferenceFragment() {
    return ParametersNavGraphDirections.actionGlobalPreferenceFragment();
  }
}
