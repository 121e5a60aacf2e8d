/*
 * Binds the parameters_support_fragment layout: a title and subtitle, then address, mail and phone
 * sections with their own titles, a phone schedule, and two divider views. inflate builds the tree
 * and calls bind. bind looks up all eleven children in a fixed order and stops at the first one
 * that is missing, so the error names that view and no other. Adding or removing a view means
 * keeping the field, the constructor parameter, the lookup and the constructor call in step.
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

public final class ParametersSupportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parametersSupportFragmentAddress;

  /**
   * Both dividers are typed as plain View, so any view class is accepted for them, while the other
   * nine fields must really be TextViews.
   */
  @NonNull
  public final View parametersSupportFragmentAddressDivider;

  @NonNull
  public final TextView parametersSupportFragmentAddressTitle;

  @NonNull
  public final TextView parametersSupportFragmentMail;

  @NonNull
  public final TextView parametersSupportFragmentMailTitle;

  @NonNull
  public final TextView parametersSupportFragmentPhone;

  @NonNull
  public final View parametersSupportFragmentPhoneDivider;

  @NonNull
  public final TextView parametersSupportFragmentPhoneSchedule;

  @NonNull
  public final TextView parametersSupportFragmentPhoneTitle;

  @NonNull
  public final TextView parametersSupportFragmentSubtitle;

  @NonNull
  public final TextView parametersSupportFragmentTitle;

  /**
   * The argument order here must match the order in the constructor call at the end of bind,
   * because most arguments share the type TextView and a swap would still compile.
   */
  private ParametersSupportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parametersSupportFragmentAddress,
      @NonNull View parametersSupportFragmentAddressDivider,
      @NonNull TextView parametersSupportFragmentAddressTitle,
      @NonNull TextView parametersSupportFragmentMail,
      @NonNull TextView parametersSupportFragmentMailTitle,
      @NonNull TextView parametersSupportFragmentPhone,
      @NonNull View parametersSupportFragmentPhoneDivider,
      @NonNull TextView parametersSupportFragmentPhoneSchedule,
      @NonNull TextView parametersSupportFragmentPhoneTitle,
      @NonNull TextView parametersSupportFragmentSubtitle,
      @NonNull TextView parametersSupportFragmentTitle) {
    this.rootView = rootView;
    this.parametersSupportFragmentAddress = parametersSupportFragmentAddress;
    this.parametersSupportFragmentAddressDivider = parametersSupportFragmentAddressDivider;
    this.parametersSupportFragmentAddressTitle = parametersSupportFragmentAddressTitle;
    this.parametersSupportFragmentMail = parametersSupportFragmentMail;
    this.parametersSupportFragmentMailTitle = parametersSupportFragmentMailTitle;
    this.parametersSupportFragmentPhone = parametersSupportFragmentPhone;
    this.parametersSupportFragmentPhoneDivider = parametersSupportFragmentPhoneDivider;
    this.parametersSupportFragmentPhoneSchedule = parametersSupportFragmentPhoneSchedule;
    this.parametersSupportFragmentPhoneTitle = parametersSupportFragmentPhoneTitle;
    this.parametersSupportFragmentSubtitle = parametersSupportFragmentSubtitle;
    this.parametersSupportFragmentTitle = parametersSupportFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params but still
    // returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.parameters_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersSupportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is the address group, mail, phone, then subtitle and title, not the order
    // the views appear on screen; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.parametersSupportFragmentAddress;
      // The generic lookup is cast to the local's type, so a view with this id that is not a
      // TextView throws ClassCastException instead of the missing-view error.
      TextView parametersSupportFragmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentAddress == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentAddressDivider;
      View parametersSupportFragmentAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentAddressDivider == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentAddressTitle;
      TextView parametersSupportFragmentAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentAddressTitle == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentMail;
      TextView parametersSupportFragmentMail = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentMail == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentMailTitle;
      TextView parametersSupportFragmentMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentMailTitle == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentPhone;
      TextView parametersSupportFragmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentPhone == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentPhoneDivider;
      View parametersSupportFragmentPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentPhoneDivider == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentPhoneSchedule;
      TextView parametersSupportFragmentPhoneSchedule = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentPhoneSchedule == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentPhoneTitle;
      TextView parametersSupportFragmentPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentPhoneTitle == null) {
        break missingId;
      }

      id = R.id.parametersSupportFragmentSubtitle;
      TextView parametersSupportFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentSubtitle == null) {
        break missingId;
      }

      // The title is checked last, so a layout that lacks both the address and the title reports
      // only parametersSupportFragmentAddress.
      id = R.id.parametersSupportFragmentTitle;
      TextView parametersSupportFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersSupportFragmentTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null views.
      return new ParametersSupportFragmentBinding((ConstraintLayout) rootView,
          parametersSupportFragmentAddress, parametersSupportFragmentAddressDivider,
          parametersSupportFragmentAddressTitle, parametersSupportFragmentMail,
          parametersSupportFragmentMailTitle, parametersSupportFragmentPhone,
          parametersSupportFragmentPhoneDivider, parametersSupportFragmentPhoneSchedule,
          parametersSupportFragmentPhoneTitle, parametersSupportFragmentSubtitle,
          parametersSupportFragmentTitle);
    }
    // For example, if only the phone schedule is missing, id is
    // R.id.parametersSupportFragmentPhoneSchedule at this point, and its resource name is what the
    // exception shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
