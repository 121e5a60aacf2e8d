/*
 * Gives the saved-articles screen static factories for navigation requests, each returning a
 * NavDirections that a caller passes to a NavController's navigate method. Every method forwards
 * to FacetNavGraphDirections, so these actions are shared with the facet graph instead of being
 * defined for this screen.
 */
package com.telritec.mobile.clones.ui.article.saved;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.FacetNavGraphDirections;

public class FavoriteArticlesFragmentDirections {
  /**
   * Private, so the class can't be instantiated and serves only as a holder of static factories.
   */
  private FavoriteArticlesFragmentDirections() {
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
