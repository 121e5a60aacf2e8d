/*
 * Binds the views of the sign_in_fragment layout to typed final fields, so callers reach them
 * without their own lookups. inflate turns the layout into a view tree and passes it to bind,
 * which can also be called directly on a tree inflated elsewhere. bind looks up seven required
 * child views by id in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws with the name of the first missing id. getRoot returns the ScrollView at the
 * top that holds them all.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInFragmentBinding implements ViewBinding {
  /**
   * The view bind was called with, returned by getRoot; every public field below is a descendant
   * of it found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CheckBox signInFragmentCheckbox;

  @NonNull
  public final TextInputLayout signInFragmentEmail;

  @NonNull
  public final TextView signInFragmentForgottenPassword;

  @NonNull
  public final TextInputLayout signInFragmentPassword;

  @NonNull
  public final Button signInFragmentSubmit;

  @NonNull
  public final TextView signInFragmentTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private SignInFragmentBinding(@NonNull ScrollView rootView, @NonNull ComposeView composeView,
      @NonNull CheckBox signInFragmentCheckbox, @NonNull TextInputLayout signInFragmentEmail,
      @NonNull TextView signInFragmentForgottenPassword,
      @NonNull TextInputLayout signInFragmentPassword, @NonNull Button signInFragmentSubmit,
      @NonNull TextView signInFragmentTitle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.signInFragmentCheckbox = signInFragmentCheckbox;
    this.signInFragmentEmail = signInFragmentEmail;
    this.signInFragmentForgottenPassword = signInFragmentForgottenPassword;
    this.signInFragmentPassword = signInFragmentPassword;
    this.signInFragmentSubmit = signInFragmentSubmit;
    this.signInFragmentTitle = signInFragmentTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only serves to build the root's
    // layout parameters and attaching happens on the next lines. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.signInFragmentCheckbox;
      CheckBox signInFragmentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentCheckbox == null) {
        break missingId;
      }

      id = R.id.signInFragmentEmail;
      TextInputLayout signInFragmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentEmail == null) {
        break missingId;
      }

      id = R.id.signInFragmentForgottenPassword;
      TextView signInFragmentForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentForgottenPassword == null) {
        break missingId;
      }

      id = R.id.signInFragmentPassword;
      TextInputLayout signInFragmentPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentPassword == null) {
        break missingId;
      }

      id = R.id.signInFragmentSubmit;
      Button signInFragmentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentSubmit == null) {
        break missingId;
      }

      id = R.id.signInFragmentTitle;
      TextView signInFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentTitle == null) {
        break missingId;
      }

      // rootView must be a ScrollView; otherwise this cast throws ClassCastException.
      return new SignInFragmentBinding((ScrollView) rootView, composeView, signInFragmentCheckbox,
          signInFragmentEmail, signInFragmentForgottenPassword, signInFragmentPassword,
          signInFragmentSubmit, signInFragmentTitle);
    }
    // This is reached only through a break, so id holds the first id not found. For example, if
    // only the checkbox is missing, composeView is found, id becomes R.id.signInFragmentCheckbox,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
