/*
 * Static factories for five navigation actions: each method wraps one action id in a fresh
 * ActionOnlyNavDirections with no arguments, which a NavController can navigate with. No state is
 * shared between calls.
 */
package com.telritec.mobile.clones;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FacetNavGraphDirections {
  /**
   * Private so the class is used only through its static methods and is never instantiated.
   */
  private FacetNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSavedArticlesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_savedArticlesFragment);
  }

  @NonNull
  public static NavDirections actionGlobalFacetFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_facetFragment);
  }

  @NonNull
  public static NavDirections actionGlobalLiveFacetFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_liveFacetFragment);
  }

  @NonNull
  public static NavDirections actionGlobalKioskFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_kioskFragment);
  }

  @NonNull
  public static NavDirections actionGlobalDownloadFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_downloadFragment);
  }
}
