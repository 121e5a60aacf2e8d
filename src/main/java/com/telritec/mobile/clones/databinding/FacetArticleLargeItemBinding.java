/*
 * Inflates facet_article_large_item, or wraps an existing view of it, and exposes its root as a
 * ComposeView without binding any child views. The parent given to inflate supplies layout params,
 * and attaching happens only when attachToParent is true.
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

public final class FacetArticleLargeItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FacetArticleLargeItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetArticleLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetArticleLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_article_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetArticleLargeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Casting here ties the binding to a ComposeView root, so other root types throw.
    return new FacetArticleLargeItemBinding((ComposeView) rootView);
  }
}
