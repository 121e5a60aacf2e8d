/*
 * Wraps the launch_activity layout, whose root is itself a ComposeView. getRoot and composeView
 * both return that same object, which bind sets once.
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

public final class LaunchActivityBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private LaunchActivityBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when asked, so attachToParent true
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a layout whose root is not a ComposeView fails
    // here with ClassCastException; a null root has already been rejected above.
    ComposeView composeView = (ComposeView) rootView;

    return new LaunchActivityBinding((ComposeView) rootView, composeView);
  }
}
