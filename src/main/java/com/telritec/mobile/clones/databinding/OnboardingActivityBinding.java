/*
 * Binds R.layout.onboarding_activity by inflating it and then locating six required views under
 * its root, among them a plain View, a constraint Guideline and a Material button. bind checks the
 * ids one at a time in a fixed order. It either returns an immutable instance with every field
 * filled or throws a NullPointerException naming the first id that was not found. getRoot gives
 * back the inflated root as a ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardingActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the same root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingActivityAppLogo;

  /**
   * Stored as a plain View, with no narrower type.
   */
  @NonNull
  public final View onboardingActivityGradient;

  /**
   * A Guideline is itself a View, so it is found by id and stored like any other child.
   */
  @NonNull
  public final Guideline onboardingActivityGradientGuideline;

  @NonNull
  public final MaterialButton onboardingActivityNext;

  @NonNull
  public final TextView onboardingGenericStepFragmentMessage;

  @NonNull
  public final ImageView onboardingGenericStepFragmentPreview;

  /**
   * Private constructor; bind is its only caller, and bind checks every view for null first.
   */
  private OnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingActivityAppLogo, @NonNull View onboardingActivityGradient,
      @NonNull Guideline onboardingActivityGradientGuideline,
      @NonNull MaterialButton onboardingActivityNext,
      @NonNull TextView onboardingGenericStepFragmentMessage,
      @NonNull ImageView onboardingGenericStepFragmentPreview) {
    this.rootView = rootView;
    this.onboardingActivityAppLogo = onboardingActivityAppLogo;
    this.onboardingActivityGradient = onboardingActivityGradient;
    this.onboardingActivityGradientGuideline = onboardingActivityGradientGuideline;
    this.onboardingActivityNext = onboardingActivityNext;
    this.onboardingGenericStepFragmentMessage = onboardingGenericStepFragmentMessage;
    this.onboardingGenericStepFragmentPreview = onboardingGenericStepFragmentPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the inflater returns the layout root itself. Attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    // When the flag is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup returns null and breaks, id names
      // that view. If the logo, gradient and guideline are found but the next button is missing,
      // the error reports onboardingActivityNext.
      id = R.id.onboardingActivityAppLogo;
      ImageView onboardingActivityAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityAppLogo == null) {
        break missingId;
      }

      id = R.id.onboardingActivityGradient;
      View onboardingActivityGradient = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityGradient == null) {
        break missingId;
      }

      id = R.id.onboardingActivityGradientGuideline;
      Guideline onboardingActivityGradientGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityGradientGuideline == null) {
        break missingId;
      }

      id = R.id.onboardingActivityNext;
      MaterialButton onboardingActivityNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityNext == null) {
        break missingId;
      }

      id = R.id.onboardingGenericStepFragmentMessage;
      TextView onboardingGenericStepFragmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGenericStepFragmentMessage == null) {
        break missingId;
      }

      id = R.id.onboardingGenericStepFragmentPreview;
      ImageView onboardingGenericStepFragmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGenericStepFragmentPreview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout; reached only
      // when all six views were found.
      return new OnboardingActivityBinding((ConstraintLayout) rootView, onboardingActivityAppLogo,
          onboardingActivityGradient, onboardingActivityGradientGuideline, onboardingActivityNext,
          onboardingGenericStepFragmentMessage, onboardingGenericStepFragmentPreview);
    }
    // Only a break reaches this point; the full resource name of id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
