/*
 * Binds the include_abo_start_advantages layout to typed fields for its advantages list, three
 * text views, a separator and the root, which also serves as mainView. inflate creates the tree
 * and always hands it to bind, and bind can also take a root inflated elsewhere. bind finds each
 * child in order and builds the object only when all five are present, so no instance holds a
 * partial set. The first absent ID is reported by resource name in a NullPointerException.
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

public final class IncludeAboStartAdvantagesBinding implements ViewBinding {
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

  private IncludeAboStartAdvantagesBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeAboStartAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAboStartAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View view = inflater.inflate(R.layout.include_abo_start_advantages, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeAboStartAdvantagesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Breaking out of this label skips the return and lands on the error path, which is never
    // reached when every lookup succeeds.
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

      // A new required child would need its own lookup step like this one, plus a constructor
      // argument and a field.
      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new IncludeAboStartAdvantagesBinding((ConstraintLayout) rootView, llAdvantages,
          mainView, textViewCgv, textViewMarketingConditions, textViewPolicy, viewSeperator);
    }
    // id here belongs to the lookup that returned null, for example textView_policy when the three
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
