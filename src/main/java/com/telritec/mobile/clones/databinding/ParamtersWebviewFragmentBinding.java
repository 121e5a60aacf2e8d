/*
 * Binds the paramters_webview_fragment layout, which exposes no child views, so the binding only
 * wraps its ConstraintLayout root.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

public final class ParamtersWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state, and no children are resolved or checked.
   */
  private ParamtersWebviewFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamtersWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamtersWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when it is added to a parent, because addView is used
    // instead of the inflater's attach.
    View root = inflater.inflate(R.layout.paramters_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamtersWebviewFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so this explicit check is
    // what turns a null argument into an immediate error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ParamtersWebviewFragmentBinding((ConstraintLayout) rootView);
  }
}
