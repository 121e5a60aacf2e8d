/*
 * Builds navigation requests for the DevMode screen. Two argument-free actions wrap resource ids
 * that lead to the DevModeStage and DevModeIds screens, and three global actions are forwarded to
 * ParametersNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.parameter.devmode;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;
import com.telritec.mobile.clones.R;

public class DevModeFragmentDirections {
  private DevModeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDevModeFragmentToDevModeStageFragment() {
    // The id must name an action reachable from the current destination, or NavController.navigate
    // throws an IllegalArgumentException.
    return new ActionOnlyNavDirections(R.id.action_devModeFragment_to_devModeStageFragment);
  }

  @NonNull
  public static NavDirections actionDevModeFragmentToDevModeIdsFragment() {
    return new ActionOnlyNavDirections(R.id.action_devModeFragment_to_devModeIdsFragment);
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
