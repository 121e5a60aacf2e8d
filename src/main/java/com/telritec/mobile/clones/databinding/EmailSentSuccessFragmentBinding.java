/*
 * Binds the email sent success layout: a description text, a submit MaterialButton and a subtitle
 * text under a ConstraintLayout root. Both inflate overloads end in bind, which finds the three
 * views by id and builds the holder through the private constructor. A holder therefore exists
 * only when all three views were found; otherwise bind throws a NullPointerException naming the
 * missing id.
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

public final class EmailSentSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailSentSuccessFragmentDescription;

  @NonNull
  public final MaterialButton emailSentSuccessFragmentSubmit;

  @NonNull
  public final TextView emailSentSuccessFragmentSubtitle;

  private EmailSentSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailSentSuccessFragmentDescription,
      @NonNull MaterialButton emailSentSuccessFragmentSubmit,
      @NonNull TextView emailSentSuccessFragmentSubtitle) {
    this.rootView = rootView;
    this.emailSentSuccessFragmentDescription = emailSentSuccessFragmentDescription;
    this.emailSentSuccessFragmentSubmit = emailSentSuccessFragmentSubmit;
    this.emailSentSuccessFragmentSubtitle = emailSentSuccessFragmentSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailSentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the inflated layout root; with
    // true and a parent, inflate would return the parent instead, and bind would search the
    // parent.
    View root = inflater.inflate(R.layout.email_sent_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailSentSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, submit, subtitle; a null from any of them breaks out with id still
    // set to that view's id, so the lookups after it are skipped.
    missingId: {
      id = R.id.emailSentSuccessFragmentDescription;
      TextView emailSentSuccessFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailSentSuccessFragmentDescription == null) {
        break missingId;
      }

      id = R.id.emailSentSuccessFragmentSubmit;
      MaterialButton emailSentSuccessFragmentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (emailSentSuccessFragmentSubmit == null) {
        break missingId;
      }

      id = R.id.emailSentSuccessFragmentSubtitle;
      TextView emailSentSuccessFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSentSuccessFragmentSubtitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new EmailSentSuccessFragmentBinding((ConstraintLayout) rootView,
          emailSentSuccessFragmentDescription, emailSentSuccessFragmentSubmit,
          emailSentSuccessFragmentSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
