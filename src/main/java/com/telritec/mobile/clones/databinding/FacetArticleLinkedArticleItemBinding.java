/*
 * Inflates facet_article_linked_article_item, a ConstraintLayout root holding an ImageView arrow
 * and a TextView title, and binds both children by id. bind checks the arrow first, then the
 * title. It throws a NullPointerException naming the first missing id, so both must be present
 * before the object is built.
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

public final class FacetArticleLinkedArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetArticleLinkArrow;

  @NonNull
  public final TextView facetArticleLinkTitle;

  private FacetArticleLinkedArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetArticleLinkArrow, @NonNull TextView facetArticleLinkTitle) {
    this.rootView = rootView;
    this.facetArticleLinkArrow = facetArticleLinkArrow;
    this.facetArticleLinkTitle = facetArticleLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetArticleLinkedArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetArticleLinkedArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_article_linked_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetArticleLinkedArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id. If the
    // arrow is found but the title is not, id is R.id.facetArticleLinkTitle.
    missingId: {
      id = R.id.facetArticleLinkArrow;
      ImageView facetArticleLinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLinkArrow == null) {
        break missingId;
      }

      id = R.id.facetArticleLinkTitle;
      TextView facetArticleLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLinkTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id message.
      return new FacetArticleLinkedArticleItemBinding((ConstraintLayout) rootView,
          facetArticleLinkArrow, facetArticleLinkTitle);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
