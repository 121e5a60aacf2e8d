/*
 * Gives typed access to the facet_playlist_item_article layout: a ConstraintLayout root with a
 * fore-title TextView, a title TextView and two ImageViews, one named pastille. inflate builds the
 * tree and passes it to bind. bind looks the four children up by id in a fixed order and builds
 * the binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class FacetPlaylistItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetPlaylistItemArticleForeTitle;

  @NonNull
  public final ImageView facetPlaylistItemArticleImage;

  @NonNull
  public final ImageView facetPlaylistItemArticlePastille;

  @NonNull
  public final TextView facetPlaylistItemArticleTitle;

  private FacetPlaylistItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facetPlaylistItemArticleForeTitle,
      @NonNull ImageView facetPlaylistItemArticleImage,
      @NonNull ImageView facetPlaylistItemArticlePastille,
      @NonNull TextView facetPlaylistItemArticleTitle) {
    this.rootView = rootView;
    this.facetPlaylistItemArticleForeTitle = facetPlaylistItemArticleForeTitle;
    this.facetPlaylistItemArticleImage = facetPlaylistItemArticleImage;
    this.facetPlaylistItemArticlePastille = facetPlaylistItemArticlePastille;
    this.facetPlaylistItemArticleTitle = facetPlaylistItemArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetPlaylistItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPlaylistItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only gives layout params. The view is
    // added afterwards only when asked, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.facet_playlist_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetPlaylistItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fore-title, image, pastille, title, and the first null breaks out with id still
    // set to that view's id. A layout lacking both the image and the title reports the image.
    missingId: {
      id = R.id.facetPlaylistItemArticleForeTitle;
      TextView facetPlaylistItemArticleForeTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemArticleForeTitle == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemArticleImage;
      ImageView facetPlaylistItemArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemArticleImage == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemArticlePastille;
      ImageView facetPlaylistItemArticlePastille = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemArticlePastille == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemArticleTitle;
      TextView facetPlaylistItemArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemArticleTitle == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups. The root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new FacetPlaylistItemArticleBinding((ConstraintLayout) rootView,
          facetPlaylistItemArticleForeTitle, facetPlaylistItemArticleImage,
          facetPlaylistItemArticlePastille, facetPlaylistItemArticleTitle);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
