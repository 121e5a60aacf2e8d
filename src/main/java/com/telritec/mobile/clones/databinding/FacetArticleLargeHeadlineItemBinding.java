/*
 * Inflates facet_article_large_headline_item, or wraps an existing view of it, and exposes only
 * its root as a ComposeView. Every inflate path ends in bind, which rejects null and casts the
 * root.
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

public final class FacetArticleLargeHeadlineItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FacetArticleLargeHeadlineItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetArticleLargeHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetArticleLargeHeadlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_article_large_headline_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetArticleLargeHeadlineItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a ComposeView fails this cast with a ClassCastException, after the null
    // check has already passed.
    return new FacetArticleLargeHeadlineItemBinding((ComposeView) rootView);
  }
}
