/*
 * Wraps the authentication success layout in a typed holder. inflate loads the layout and hands
 * its root to bind, which looks up the icon, the next button and the title by id and stores them
 * in public final fields next to the private root. Callers either inflate a new view tree or call
 * bind on a tree that already exists. Both paths end in bind, so a layout missing any of the three
 * views fails there with a NullPointerException naming the first absent id.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;

public final class AuthenticationSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authenticationSuccessFragmentIcon;

  @NonNull
  public final MaterialButton authenticationSuccessFragmentNext;

  @NonNull
  public final TextView authenticationSuccessFragmentTitle;

  private AuthenticationSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authenticationSuccessFragmentIcon,
      @NonNull MaterialButton authenticationSuccessFragmentNext,
      @NonNull TextView authenticationSuccessFragmentTitle) {
    this.rootView = rootView;
    this.authenticationSuccessFragmentIcon = authenticationSuccessFragmentIcon;
    this.authenticationSuccessFragmentNext = authenticationSuccessFragmentNext;
    this.authenticationSuccessFragmentTitle = authenticationSuccessFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets a non-null parent supply layout params
    // to the root, while attaching is left to the addView call below; attachToParent true with a
    // null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.authentication_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out of this
    // block it still holds that view's id, and the message below names the first missing view in
    // the order icon, next, title.
    missingId: {
      id = R.id.authenticationSuccessFragmentIcon;
      ImageView authenticationSuccessFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSuccessFragmentIcon == null) {
        break missingId;
      }

      id = R.id.authenticationSuccessFragmentNext;
      MaterialButton authenticationSuccessFragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSuccessFragmentNext == null) {
        break missingId;
      }

      id = R.id.authenticationSuccessFragmentTitle;
      TextView authenticationSuccessFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSuccessFragmentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AuthenticationSuccessFragmentBinding((ConstraintLayout) rootView,
          authenticationSuccessFragmentIcon, authenticationSuccessFragmentNext,
          authenticationSuccessFragmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
