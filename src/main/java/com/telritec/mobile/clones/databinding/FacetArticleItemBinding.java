/*
 * Inflates facet_article_item, or wraps an existing view of it, and exposes its root as a
 * ComposeView with no child views bound. Both inflate overloads pass the parent only for layout
 * params and attach afterwards if asked. They finish in bind, whose cast fails for any other root
 * type.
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

public final class FacetArticleItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FacetArticleItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetArticleItemBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation, so a null argument is caught here and reported by parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new FacetArticleItemBinding((ComposeView) rootView);
  }
}
