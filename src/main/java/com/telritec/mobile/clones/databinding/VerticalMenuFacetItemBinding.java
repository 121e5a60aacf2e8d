/*
 * Wraps the vertical_menu_facet_item layout, which consists of one ComposeView. bind checks the
 * root for null, casts it, and stores it twice: as the root and as composeView. No child lookup
 * can fail, so the only errors are a null root or a root of another type.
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

public final class VerticalMenuFacetItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final ComposeView composeView;

  private VerticalMenuFacetItemBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuFacetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuFacetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_menu_facet_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuFacetItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check keeps a null root from creating a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here means the root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new VerticalMenuFacetItemBinding((ComposeView) rootView, composeView);
  }
}
