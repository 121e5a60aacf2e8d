/*
 * Builds navigation requests from the parameters screen toward its sub-screens. Five methods wrap
 * local resource action ids in argument-free ActionOnlyNavDirections, reaching the customisation,
 * support and contact, information, profile and DevMode screens. Three others forward to
 * ParametersNavGraphDirections for the global profile, support and preference actions.
 */
package com.telritec.mobile.clones.ui.parameter.navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;
import com.telritec.mobile.clones.R;

public class ParametersFragmentDirections {
  private ParametersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionParametersFragmentToCustomisationParametersFragment() {
    return new ActionOnlyNavDirections(R.id.action_parametersFragment_to_customisationParametersFragment);
  }

  @NonNull
  public static NavDirections actionParametersFragmentToSupportAndContactParametersFragment() {
    return new ActionOnlyNavDirections(R.id.action_parametersFragment_to_supportAndContactParametersFragment);
  }

  @NonNull
  public static NavDirections actionParametersFragmentToInformationParametersFragment() {
    return new ActionOnlyNavDirections(R.id.action_parametersFragment_to_informationParametersFragment);
  }

  @NonNull
  public static NavDirections actionParametersFragmentToProfileFragment() {
    // This local profile action is separate from actionGlobalProfileFragment. The two use
    // different ids, so options set on one action in the graph don't apply to the other.
    return new ActionOnlyNavDirections(R.id.action_parametersFragment_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionParametersFragmentToDevModeFragment() {
    // As with the other local actions, the id must be defined on this screen's destination for
    // NavController.navigate to succeed.
    return new ActionOnlyNavDirections(R.id.action_parametersFragment_to_devModeFragment);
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
