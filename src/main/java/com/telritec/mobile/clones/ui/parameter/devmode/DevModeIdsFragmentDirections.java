/*
 * Offers the DevModeIds screen only the parameters graph's three global actions, to the profile,
 * support and preference destinations. Each is obtained by delegating to
 * ParametersNavGraphDirections, and no local actions are added.
 */
package com.telritec.mobile.clones.ui.parameter.devmode;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;

public class DevModeIdsFragmentDirections {
  private DevModeIdsFragmentDirections() {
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
