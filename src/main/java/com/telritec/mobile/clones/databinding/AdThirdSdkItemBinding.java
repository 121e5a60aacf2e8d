/*
 * Binding for the ad_third_sdk_item layout, whose root is itself a ComposeView with no child views
 * to look up. bind only null-checks and casts the root, so the holder exposes nothing beyond
 * getRoot.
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

public final class AdThirdSdkItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private AdThirdSdkItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdThirdSdkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdThirdSdkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by the addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_third_sdk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdThirdSdkItemBinding bind(@NonNull View rootView) {
    // Explicit guard so a null root is never stored as the holder's root; there are no child ids
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdThirdSdkItemBinding((ComposeView) rootView);
  }
}
