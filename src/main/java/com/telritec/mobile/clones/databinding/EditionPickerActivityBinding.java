/*
 * Inflates the edition_picker_activity layout, or wraps an existing view of it, and hands back its
 * root as a ComposeView. Both inflate overloads end in bind, so a root of any other type fails
 * there with a ClassCastException.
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

public final class EditionPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private EditionPickerActivityBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditionPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so every path still runs through bind.
    View root = inflater.inflate(R.layout.edition_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditionPickerActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new EditionPickerActivityBinding((ComposeView) rootView);
  }
}
