/*
 * Binds an advantage item layout: a ConstraintLayout with an icon image and a text view. inflate
 * creates the row from R.layout.article_detail_paywall_advantage_item, and bind looks up both
 * children, icon first. bind throws with the first missing id, so a created binding always has
 * both views.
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

public final class ArticleDetailPaywallAdvantageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBenefit1;

  @NonNull
  public final TextView tvAdvantage;

  private ArticleDetailPaywallAdvantageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBenefit1, @NonNull TextView tvAdvantage) {
    this.rootView = rootView;
    this.imageViewBenefit1 = imageViewBenefit1;
    this.tvAdvantage = tvAdvantage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailPaywallAdvantageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the item's root are not turned into layout params;
    // pass a parent when the row is meant for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailPaywallAdvantageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_paywall_advantage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailPaywallAdvantageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_benefit_1;
      ImageView imageViewBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBenefit1 == null) {
        break missingId;
      }

      id = R.id.tvAdvantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout.
      return new ArticleDetailPaywallAdvantageItemBinding((ConstraintLayout) rootView,
          imageViewBenefit1, tvAdvantage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
