/*
 * Binds the games_fragment layout: a ConstraintLayout root holding one required WebView. The
 * inflate overloads inflate the layout and call bind, which finds the WebView once and keeps it in
 * a final field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class GamesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView gamesFragmentWebView;

  private GamesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView gamesFragmentWebView) {
    this.rootView = rootView;
    this.gamesFragmentWebView = gamesFragmentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's top view rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.games_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id here is games_fragment_web_view while the field is gamesFragmentWebView, so a
      // failure message shows the id's snake-case name, not the field name.
      id = R.id.games_fragment_web_view;
      WebView gamesFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (gamesFragmentWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new GamesFragmentBinding((ConstraintLayout) rootView, gamesFragmentWebView);
    }
    // Reached only when the WebView was not found; getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
