/*
 * Binds the large-video layout, whose ConstraintLayout root holds an image and a title, into an
 * object that exposes those two views. It is used on its own through inflate, or from
 * FacetPlaylistItemBinding.bind, which passes it the included subtree. Either way, bind looks up
 * both children and throws if either is missing.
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

public final class FacetPlaylistItemLargeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetPlaylistItemLargeVideoImage;

  @NonNull
  public final TextView facetPlaylistItemLargeVideoTitle;

  private FacetPlaylistItemLargeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetPlaylistItemLargeVideoImage,
      @NonNull TextView facetPlaylistItemLargeVideoTitle) {
    this.rootView = rootView;
    this.facetPlaylistItemLargeVideoImage = facetPlaylistItemLargeVideoImage;
    this.facetPlaylistItemLargeVideoTitle = facetPlaylistItemLargeVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetPlaylistItemLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPlaylistItemLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that a non-null parent only supplies layout params. It is
    // added afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.facet_playlist_item_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetPlaylistItemLargeVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The image is checked before the title, so when both are absent the message names
    // facetPlaylistItemLargeVideoImage.
    missingId: {
      id = R.id.facetPlaylistItemLargeVideoImage;
      ImageView facetPlaylistItemLargeVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemLargeVideoImage == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemLargeVideoTitle;
      TextView facetPlaylistItemLargeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemLargeVideoTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a view of another type passes
      // the lookups and then throws ClassCastException here.
      return new FacetPlaylistItemLargeVideoBinding((ConstraintLayout) rootView,
          facetPlaylistItemLargeVideoImage, facetPlaylistItemLargeVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
