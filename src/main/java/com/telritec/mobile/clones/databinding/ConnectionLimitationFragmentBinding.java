/*
 * Binds the connection_limitation_fragment layout, whose ConstraintLayout root holds a single
 * ComposeView. inflate creates the view and passes it to bind. bind returns the binding if the
 * ComposeView is found and otherwise throws NullPointerException naming its id.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ConnectionLimitationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host for Compose content inside this View-based layout; the binding only locates it.
   */
  @NonNull
  public final ComposeView composeView;

  private ConnectionLimitationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionLimitationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionLimitationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate. addView runs only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.connection_limitation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionLimitationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report as missing is R.id.composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ConnectionLimitationFragmentBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
