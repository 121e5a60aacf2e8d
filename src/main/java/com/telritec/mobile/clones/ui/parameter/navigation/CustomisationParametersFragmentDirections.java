/*
 * Creates navigation requests for the customisation parameters screen. Four methods wrap a local
 * resource action id in an ActionOnlyNavDirections with no arguments, leading toward preferences,
 * storage, a notification pick activity and saved articles. Three more forward to
 * ParametersNavGraphDirections for the graph's global actions.
 */
package com.telritec.mobile.clones.ui.parameter.navigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;
import com.telritec.mobile.clones.R;

public class CustomisationParametersFragmentDirections {
  private CustomisationParametersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCustomisationParametersFragmentToPreferencesParametersFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_customisationParametersFragment_to_preferencesParametersFragment);
  }

  @NonNull
  public static NavDirections actionCustomisationParametersFragmentToStorageParametersFragment() {
    return new ActionOnlyNavDirections(R.id.action_customisationParametersFragment_to_storageParametersFragment);
  }

  @NonNull
  public static NavDirections actionCustomisationParametersFragmentToNotificationPickActivity() {
    return new ActionOnlyNavDirections(R.id.action_customisationParametersFragment_to_notificationPickActivity);
  }

  @NonNull
  public static NavDirections actionCustomisationParametersFragmentToSavedArticlesFragment2() {
    // The id ends in 2 and names an action resource separate from any other saved-articles action,
    // so the two ids are not interchangeable.
    return new ActionOnlyNavDirections(R.id.action_customisationParametersFragment_to_savedArticlesFragment2);
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    // The global actions come from the graph class, so every parameters screen gets identical
    // results for these three calls.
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
