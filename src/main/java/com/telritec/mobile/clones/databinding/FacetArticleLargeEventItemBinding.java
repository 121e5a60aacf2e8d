/*
 * Inflates facet_article_large_event_item, or wraps an existing view of it, and exposes the root
 * as a ComposeView; no child views are looked up. The one-argument inflate uses no parent and no
 * attaching.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

public final class FacetArticleLargeEventItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FacetArticleLargeEventItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetArticleLargeEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetArticleLargeEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the same bind call wraps the root whether or not it
    // was added to parent.
    View root = inflater.inflate(R.layout.facet_article_large_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetArticleLargeEventItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException if the layout root is not a ComposeView.
    return new FacetArticleLargeEventItemBinding((ComposeView) rootView);
  }
}
