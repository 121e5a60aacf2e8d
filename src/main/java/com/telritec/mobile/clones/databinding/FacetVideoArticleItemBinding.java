/*
 * Binds the facet_video_article_item layout: a ConstraintLayout root with a Guideline, an
 * ImageView, a title TextView and a divider View. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up all four children in a fixed order and builds the binding
 * only when every one is found, so each public field is non-null once construction succeeds.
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

public final class FacetVideoArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline facetVideoArticleItemGuideline;

  @NonNull
  public final ImageView facetVideoArticleItemImage;

  @NonNull
  public final TextView facetVideoArticleItemTitle;

  @NonNull
  public final View fcetVideoArticleItemDivider;

  private FacetVideoArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline facetVideoArticleItemGuideline,
      @NonNull ImageView facetVideoArticleItemImage,
      @NonNull TextView facetVideoArticleItemTitle,
      @NonNull View fcetVideoArticleItemDivider) {
    this.rootView = rootView;
    this.facetVideoArticleItemGuideline = facetVideoArticleItemGuideline;
    this.facetVideoArticleItemImage = facetVideoArticleItemImage;
    this.facetVideoArticleItemTitle = facetVideoArticleItemTitle;
    this.fcetVideoArticleItemDivider = fcetVideoArticleItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetVideoArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetVideoArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's top view rather than parent, while
    // parent still supplies layout parameters; attaching then happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.facet_video_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetVideoArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a null result breaks out with id naming
    // that view. For example, if the guideline and image are found but the title is not, id holds
    // R.id.facetVideoArticleItemTitle at the break and the divider is never looked up.
    missingId: {
      id = R.id.facetVideoArticleItemGuideline;
      Guideline facetVideoArticleItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoArticleItemGuideline == null) {
        break missingId;
      }

      id = R.id.facetVideoArticleItemImage;
      ImageView facetVideoArticleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoArticleItemImage == null) {
        break missingId;
      }

      id = R.id.facetVideoArticleItemTitle;
      TextView facetVideoArticleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoArticleItemTitle == null) {
        break missingId;
      }

      id = R.id.fcetVideoArticleItemDivider;
      View fcetVideoArticleItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (fcetVideoArticleItemDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FacetVideoArticleItemBinding((ConstraintLayout) rootView,
          facetVideoArticleItemGuideline, facetVideoArticleItemImage, facetVideoArticleItemTitle,
          fcetVideoArticleItemDivider);
    }
    // Reached only through a break. The resource name of the first missing id is added to the
    // message, so a missing divider is reported by its name and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
