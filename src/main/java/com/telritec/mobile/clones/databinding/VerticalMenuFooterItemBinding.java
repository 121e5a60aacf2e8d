/*
 * Wraps the vertical_menu_footer_item layout, which is a lone ComposeView. inflate creates it and
 * hands it to bind. bind rejects a null root, casts it, and stores the one view as both root and
 * composeView. No child lookup is needed, so nothing can be reported missing.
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

public final class VerticalMenuFooterItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Refers to the same ComposeView as rootView.
   */
  @NonNull
  public final ComposeView composeView;

  private VerticalMenuFooterItemBinding(@NonNull ComposeView rootView,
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
  public static VerticalMenuFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_menu_footer_item, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuFooterItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument, and the cast below would accept null. This
    // check makes a null root fail immediately.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new VerticalMenuFooterItemBinding((ComposeView) rootView, composeView);
  }
}
