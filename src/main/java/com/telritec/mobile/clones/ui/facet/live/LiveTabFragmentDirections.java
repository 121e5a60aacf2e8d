/*
 * Provides the live tab with the five global facet-graph actions, each a direct call into
 * FacetNavGraphDirections with no local actions added. The tab therefore has no navigation paths
 * of its own beyond those shared ones.
 */
package com.telritec.mobile.clones.ui.facet.live;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.FacetNavGraphDirections;

public class LiveTabFragmentDirections {
  /**
   * Can't be instantiated; callers use the static factories.
   */
  private LiveTabFragmentDirections() {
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
