/*
 * Binds R.layout.forgotten_password_fragment: it inflates the layout, checks that five views with
 * known ids exist under its root, and exposes them as non-null final fields next to a
 * ConstraintLayout root. Instances come only from bind, which either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find, so callers never see a
 * half-filled binding.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgottenPasswordFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the same view is cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgottenPasswordFragmentDescription;

  @NonNull
  public final MaterialButton forgottenPasswordFragmentSubmit;

  @NonNull
  public final TextView forgottenPasswordFragmentSubtitle;

  /**
   * Material text field wrapper found by id like the other views. Whatever it wraps is not given a
   * field here.
   */
  @NonNull
  public final TextInputLayout forgottenPasswordFragmentTil;

  @NonNull
  public final TextView forgottenPasswordFragmentWarning;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ForgottenPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgottenPasswordFragmentDescription,
      @NonNull MaterialButton forgottenPasswordFragmentSubmit,
      @NonNull TextView forgottenPasswordFragmentSubtitle,
      @NonNull TextInputLayout forgottenPasswordFragmentTil,
      @NonNull TextView forgottenPasswordFragmentWarning) {
    this.rootView = rootView;
    this.forgottenPasswordFragmentDescription = forgottenPasswordFragmentDescription;
    this.forgottenPasswordFragmentSubmit = forgottenPasswordFragmentSubmit;
    this.forgottenPasswordFragmentSubtitle = forgottenPasswordFragmentSubtitle;
    this.forgottenPasswordFragmentTil = forgottenPasswordFragmentTil;
    this.forgottenPasswordFragmentWarning = forgottenPasswordFragmentWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgottenPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgottenPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That keeps its return value the new root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.forgotten_password_fragment, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgottenPasswordFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run in a fixed order, and each one overwrites id before it looks the view up.
      // If the description is found but the submit button is not, id is
      // R.id.forgottenPasswordFragmentSubmit when the block exits, and that is the name reported.
      id = R.id.forgottenPasswordFragmentDescription;
      TextView forgottenPasswordFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFragmentDescription == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordFragmentSubmit;
      MaterialButton forgottenPasswordFragmentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFragmentSubmit == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordFragmentSubtitle;
      TextView forgottenPasswordFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordFragmentTil;
      TextInputLayout forgottenPasswordFragmentTil = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFragmentTil == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordFragmentWarning;
      TextView forgottenPasswordFragmentWarning = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordFragmentWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout, even when
      // all five views were found.
      return new ForgottenPasswordFragmentBinding((ConstraintLayout) rootView,
          forgottenPasswordFragmentDescription, forgottenPasswordFragmentSubmit,
          forgottenPasswordFragmentSubtitle, forgottenPasswordFragmentTil,
          forgottenPasswordFragmentWarning);
    }
    // Runs only when a break left the labelled block; a successful pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
