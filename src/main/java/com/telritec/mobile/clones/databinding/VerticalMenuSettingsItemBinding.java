/*
 * Wraps the vertical_menu_settings_item layout, whose root view is a ComposeView. bind casts that
 * root and stores it twice, so getRoot and the public composeView field refer to the same object.
 * Either can be used to set content. Both inflate overloads route through bind.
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

/**
 * A view binding for the vertical menu settings item.
 *
 * @property rootView The root view of the vertical menu settings item
 * @property composeView The view for the vertical menu settings item
 */
public final class VerticalMenuSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private VerticalMenuSettingsItemBinding(@NonNull ComposeView rootView,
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
  public static VerticalMenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is passed. Attaching is left to the addView
    // below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.vertical_menu_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSettingsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the ComposeView, so no child lookup is made and no missing-ID error can
    // arise. A root that is not a ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new VerticalMenuSettingsItemBinding((ComposeView) rootView, composeView);
  }
}
