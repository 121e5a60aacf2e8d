/*
 * Gives the support and contact screen one argument-free local action, to a parameters support
 * screen, plus the three global actions of the parameters graph forwarded to
 * ParametersNavGraphDirections.
 */
package com.telritec.mobile.clones.ui.parameter.navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;
import com.telritec.mobile.clones.R;

public class SupportAndContactParametersFragmentDirections {
  private SupportAndContactParametersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSupportAndContactParametersFragmentToParametersSupportFragment(
      ) {
    // Distinct from actionGlobalSupportFragment: this wraps its own resource id, so it may lead to
    // a different destination or carry different navigation options.
    return new ActionOnlyNavDirections(R.id.action_supportAndContactParametersFragment_to_parametersSupportFragment);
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
