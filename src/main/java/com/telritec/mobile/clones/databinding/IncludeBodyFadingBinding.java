/*
 * Wraps the include_body_fading layout, whose root is the only view it exposes; inflate builds the
 * view, and bind only checks that it is non-null before storing it.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

public final class IncludeBodyFadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeBodyFadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBodyFadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBodyFadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.include_body_fading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeBodyFadingBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is the only failure, and it throws
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeBodyFadingBinding(rootView);
  }
}
