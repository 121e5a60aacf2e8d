/*
 * Wraps the views of the include_abo_premium_advantages layout in typed fields. Both inflate
 * overloads build the view tree and end in bind, which also accepts a root that was inflated
 * elsewhere. bind resolves every required child once, in a fixed order, and only then calls the
 * private constructor, so each field is set exactly once. A missing child ends binding with an
 * exception naming its resource ID, so a layout edit that drops a view fails at bind time rather
 * than on first use.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class IncludeAboPremiumAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView textViewCgv;

  @NonNull
  public final TextView textViewMarketingConditions;

  @NonNull
  public final TextView textViewPolicy;

  @NonNull
  public final View viewSeperator;

  private IncludeAboPremiumAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAdvantages, @NonNull ConstraintLayout mainView,
      @NonNull TextView textViewCgv, @NonNull TextView textViewMarketingConditions,
      @NonNull TextView textViewPolicy, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.llAdvantages = llAdvantages;
    this.mainView = mainView;
    this.textViewCgv = textViewCgv;
    this.textViewMarketingConditions = textViewMarketingConditions;
    this.textViewPolicy = textViewPolicy;
    this.viewSeperator = viewSeperator;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAboPremiumAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAboPremiumAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View view = inflater.inflate(R.layout.include_abo_premium_advantages, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeAboPremiumAdvantagesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, while success
    // returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      // The root layout itself serves as the main view.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.textView_cgv;
      TextView textViewCgv = ViewBindings.findChildViewById(rootView, id);
      if (textViewCgv == null) {
        break missingId;
      }

      // If the cgv text view is found but this one is not, the error names
      // textView_marketing_conditions, because id is overwritten before each lookup.
      id = R.id.textView_marketing_conditions;
      TextView textViewMarketingConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarketingConditions == null) {
        break missingId;
      }

      id = R.id.textView_policy;
      TextView textViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPolicy == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new IncludeAboPremiumAdvantagesBinding((ConstraintLayout) rootView, llAdvantages,
          mainView, textViewCgv, textViewMarketingConditions, textViewPolicy, viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
