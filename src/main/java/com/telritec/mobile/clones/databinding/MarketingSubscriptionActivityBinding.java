/*
 * Binds R.layout.marketing_subscription_activity to typed fields. inflate creates the tree and
 * bind walks ten required ids in a fixed order. Eight of them are stored as plain views, and two
 * included sections are each found as a view and then handed to their own binding class's bind.
 * The first id that is not found ends the walk and becomes the subject of a NullPointerException.
 * Otherwise one immutable instance holds the root and every result.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class MarketingSubscriptionActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final TextView textViewAboPremium;

  @NonNull
  public final TextView textViewAboStart;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Holds a binding object for an included layout, not a view. Its own views are reached through
   * it.
   */
  @NonNull
  public final IncludeAboPremiumAdvantagesBinding viewAboPremiumAdvantages;

  @NonNull
  public final IncludeAboStartAdvantagesBinding viewAboStartAdvantages;

  @NonNull
  public final LinearLayout viewBottomButtons;

  @NonNull
  public final Space viewRecommendSpace;

  /**
   * Private, so bind is the sole caller, and it supplies non-null values for all ten fields.
   */
  private MarketingSubscriptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ConstraintLayout clButtons,
      @NonNull TextView textViewAboPremium, @NonNull TextView textViewAboStart,
      @NonNull TextView tvChoose, @NonNull TextView tvRecommend,
      @NonNull IncludeAboPremiumAdvantagesBinding viewAboPremiumAdvantages,
      @NonNull IncludeAboStartAdvantagesBinding viewAboStartAdvantages,
      @NonNull LinearLayout viewBottomButtons, @NonNull Space viewRecommendSpace) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.clButtons = clButtons;
    this.textViewAboPremium = textViewAboPremium;
    this.textViewAboStart = textViewAboStart;
    this.tvChoose = tvChoose;
    this.tvRecommend = tvRecommend;
    this.viewAboPremiumAdvantages = viewAboPremiumAdvantages;
    this.viewAboStartAdvantages = viewAboStartAdvantages;
    this.viewBottomButtons = viewBottomButtons;
    this.viewRecommendSpace = viewRecommendSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, since attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.marketing_subscription_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingSubscriptionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names differ from the ids, which use the layout's snake_case names. A missing close
      // button is therefore reported by the resource name button_close, not buttonClose.
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.textView_abo_premium;
      TextView textViewAboPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboPremium == null) {
        break missingId;
      }

      id = R.id.textView_abo_start;
      TextView textViewAboStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboStart == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_abo_premium_advantages;
      // Found as a plain View because it is the root of an included layout and not a single
      // widget.
      View viewAboPremiumAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (viewAboPremiumAdvantages == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own bind. Any exception that bind throws
      // propagates out of this method unchanged.
      IncludeAboPremiumAdvantagesBinding binding_viewAboPremiumAdvantages = IncludeAboPremiumAdvantagesBinding.bind(viewAboPremiumAdvantages);

      // id is overwritten before this lookup, so if this included root is missing, the error names
      // view_abo_start_advantages even though the premium section bound successfully.
      id = R.id.view_abo_start_advantages;
      View viewAboStartAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (viewAboStartAdvantages == null) {
        break missingId;
      }
      IncludeAboStartAdvantagesBinding binding_viewAboStartAdvantages = IncludeAboStartAdvantagesBinding.bind(viewAboStartAdvantages);

      id = R.id.viewBottomButtons;
      LinearLayout viewBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomButtons == null) {
        break missingId;
      }

      id = R.id.view_recommend_space;
      Space viewRecommendSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendSpace == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after all ten lookups and both nested binds
      // have succeeded.
      return new MarketingSubscriptionActivityBinding((ConstraintLayout) rootView, buttonClose,
          clButtons, textViewAboPremium, textViewAboStart, tvChoose, tvRecommend,
          binding_viewAboPremiumAdvantages, binding_viewAboStartAdvantages, viewBottomButtons,
          viewRecommendSpace);
    }
    // Only a break from the labelled block gets here. id then holds the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
