/*
 * Holds the views of the subscription_activity layout: a close button, texts, a bottom button
 * area, spacing views and two included panels. inflate builds the tree and passes its root to
 * bind, which looks up eleven children by id in a fixed order. The two panel views are passed at
 * once to the bind methods of IncludeAboPremiumAdvantagesBinding and
 * IncludeAboStartAdvantagesBinding, so those fields hold nested holders rather than raw views. The
 * instance is built only after every lookup returns a view; otherwise bind throws with the first
 * missing id.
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

public final class SubscriptionActivityBinding implements ViewBinding {
  /**
   * Root, typed ConstraintLayout. clButtons is a separate ConstraintLayout inside it, found by its
   * own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * A plain View: bind requires only that a view with this id exists, not any particular widget
   * class.
   */
  @NonNull
  public final View spacing;

  @NonNull
  public final TextView textViewAboPremium;

  @NonNull
  public final TextView textViewAboStart;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Nested holder returned by IncludeAboPremiumAdvantagesBinding.bind for the view found under
   * view_abo_premium_advantages.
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
   * Private, so only bind creates instances, and only after all eleven lookups succeed.
   */
  private SubscriptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ConstraintLayout clButtons, @NonNull View spacing,
      @NonNull TextView textViewAboPremium, @NonNull TextView textViewAboStart,
      @NonNull TextView tvChoose, @NonNull TextView tvRecommend,
      @NonNull IncludeAboPremiumAdvantagesBinding viewAboPremiumAdvantages,
      @NonNull IncludeAboStartAdvantagesBinding viewAboStartAdvantages,
      @NonNull LinearLayout viewBottomButtons, @NonNull Space viewRecommendSpace) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.clButtons = clButtons;
    this.spacing = spacing;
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
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params only. addView attaches it afterwards, so the
    // returned binding wraps the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores the id before searching, and a null result breaks out so the code below
    // reports that id. For example, if tv_choose is absent, the five views before it are found,
    // the message names tv_choose, and the later views are not searched.
    missingId: {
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

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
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
      View viewAboPremiumAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (viewAboPremiumAdvantages == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever IncludeAboPremiumAdvantagesBinding.bind
      // does with this panel happens before view_abo_start_advantages or viewBottomButtons is
      // checked.
      IncludeAboPremiumAdvantagesBinding binding_viewAboPremiumAdvantages = IncludeAboPremiumAdvantagesBinding.bind(viewAboPremiumAdvantages);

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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SubscriptionActivityBinding((ConstraintLayout) rootView, buttonClose, clButtons,
          spacing, textViewAboPremium, textViewAboStart, tvChoose, tvRecommend,
          binding_viewAboPremiumAdvantages, binding_viewAboStartAdvantages, viewBottomButtons,
          viewRecommendSpace);
    }
    // Runs only after a break, so id names the outer view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
