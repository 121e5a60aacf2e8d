/*
 * Wraps the vertical_menu_searchbar_item layout, whose only view is a ComposeView. bind refuses a
 * null root, casts the root, and stores the same object as both rootView and composeView. With no
 * child lookups, the only failures are a null root or a root of the wrong type.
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

public final class VerticalMenuSearchbarItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Identical reference to rootView.
   */
  @NonNull
  public final ComposeView composeView;

  private VerticalMenuSearchbarItemBinding(@NonNull ComposeView rootView,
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
  public static VerticalMenuSearchbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSearchbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_menu_searchbar_item, parent, false);
    // attachToParent true with no parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSearchbarItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so the null root is rejected here
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ComposeView throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new VerticalMenuSearchbarItemBinding((ComposeView) rootView, composeView);
  }
}
