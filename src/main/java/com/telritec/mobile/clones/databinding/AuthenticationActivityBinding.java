/*
 * Binds the authentication_activity layout: a ConstraintLayout root with a fragment container, a
 * toolbar and a toolbar title text. A caller inflates through inflate or hands an existing root to
 * bind. bind finds the three children by id, stops at the first one missing, and wraps them in a
 * binding whose fields are all non-null.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FragmentContainerView found by id; it is the view that hosts fragments in this layout.
   */
  @NonNull
  public final FragmentContainerView authenticationActivityFragmentContainer;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so the view under this id must
   * be of that class.
   */
  @NonNull
  public final Toolbar authenticationActivityToolbar;

  @NonNull
  public final TextView authenticationActivityToolbarTitle;

  private AuthenticationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView authenticationActivityFragmentContainer,
      @NonNull Toolbar authenticationActivityToolbar,
      @NonNull TextView authenticationActivityToolbarTitle) {
    this.rootView = rootView;
    this.authenticationActivityFragmentContainer = authenticationActivityFragmentContainer;
    this.authenticationActivityToolbar = authenticationActivityToolbar;
    this.authenticationActivityToolbarTitle = authenticationActivityToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching is done separately so that bind
    // receives the inflated root: with attachToRoot true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.authentication_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: container, toolbar, title. If several are missing, only the
      // first in this order is reported.
      id = R.id.authenticationActivityFragmentContainer;
      FragmentContainerView authenticationActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authenticationActivityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.authenticationActivityToolbar;
      Toolbar authenticationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authenticationActivityToolbar == null) {
        break missingId;
      }

      id = R.id.authenticationActivityToolbarTitle;
      TextView authenticationActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationActivityToolbarTitle == null) {
        break missingId;
      }

      return new AuthenticationActivityBinding((ConstraintLayout) rootView,
          authenticationActivityFragmentContainer, authenticationActivityToolbar,
          authenticationActivityToolbarTitle);
    }
    // Example: if the toolbar is absent, id still holds R.id.authenticationActivityToolbar, and
    // the message ends with its resource name in the form
    // package:id/authenticationActivityToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
