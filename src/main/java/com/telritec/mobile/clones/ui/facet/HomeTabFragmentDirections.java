/*
 * Returns navigation requests for the home tab. Each method forwards to FacetNavGraphDirections
 * and yields the same five global destinations as the saved-articles and live tab screens, so
 * changing an action in that graph changes all three.
 */
package com.telritec.mobile.clones.ui.facet;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.FacetNavGraphDirections;

public class HomeTabFragmentDirections {
  /**
   * Private constructor, so only the static methods can be used.
   */
  private HomeTabFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalSavedArticlesFragment() {
    return FacetNavGraphDirections.actionGlobalSavedArticlesFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFacetFragment() {
    return FacetNavGraphDirections.actionGlobalFacetFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLiveFacetFragment() {
    return FacetNavGraphDirections.actionGlobalLiveFacetFragment();
  }

  @NonNull
  public static NavDirections actionGlobalKioskFragment() {
    return FacetNavGraphDirections.actionGlobalKioskFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDownloadFragment() {
    return FacetNavGraphDirections.actionGlobalDownloadFragment();
  }
}
