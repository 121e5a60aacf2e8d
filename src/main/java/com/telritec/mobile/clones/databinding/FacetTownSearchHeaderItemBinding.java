/*
 * Exposes the facet_town_search_header_item layout, whose only view is a ComposeView. The inflate
 * overloads inflate it and call bind, which checks for null and casts, so getRoot returns that
 * ComposeView for the caller to fill.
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

public final class FacetTownSearchHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FacetTownSearchHeaderItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the inflated ComposeView rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.facet_town_search_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownSearchHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type makes this cast throw ClassCastException.
    return new FacetTownSearchHeaderItemBinding((ComposeView) rootView);
  }
}
