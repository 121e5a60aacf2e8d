/*
 * Wraps the webview_tab_fragment layout, whose root is itself a WebView. bind needs no child
 * lookups, and getRoot hands callers the WebView directly.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

/**
 * The view binding for the webview tab fragment
 *
 * @property rootView The root view of the webview tab fragment
 */
public final class WebviewTabFragmentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private WebviewTabFragmentBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params. Attachment is the explicit addView, done
    // only for attachToParent true and needing a non-null parent.
    View root = inflater.inflate(R.layout.webview_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewTabFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and give a binding with a null root, so null is rejected here. A
    // root that is not a WebView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebviewTabFragmentBinding((WebView) rootView);
  }
}
