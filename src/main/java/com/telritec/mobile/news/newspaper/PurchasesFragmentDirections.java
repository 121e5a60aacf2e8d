/*
 * Static navigation helpers for the purchases screen, each returning the matching global action by
 * delegating to FacetNavGraphDirections, so callers navigate without referencing the shared graph
 * class directly.
 */
package com.telritec.mobile.news.newspaper;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.FacetNavGraphDirections;

public class PurchasesFragmentDirections {
  /**
   * The private constructor keeps this a static-only holder.
   */
  private PurchasesFragmentDirections() {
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
