/*
 * Binds the last playlist card, whose MaterialCardView root carries a text view and a floating
 * action button. bind finds the two children under the root and throws with the missing ID if
 * either is absent. The root is exposed twice, through getRoot and through the
 * facetPlaylistLastItem field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FacetPlaylistItemLastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, not to a child: bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView facetPlaylistLastItem;

  @NonNull
  public final TextView facetPlaylistLastItemMoreArticles;

  @NonNull
  public final FloatingActionButton moreArticlesBtn;

  private FacetPlaylistItemLastBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView facetPlaylistLastItem,
      @NonNull TextView facetPlaylistLastItemMoreArticles,
      @NonNull FloatingActionButton moreArticlesBtn) {
    this.rootView = rootView;
    this.facetPlaylistLastItem = facetPlaylistLastItem;
    this.facetPlaylistLastItemMoreArticles = facetPlaylistLastItemMoreArticles;
    this.moreArticlesBtn = moreArticlesBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetPlaylistItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPlaylistItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.facet_playlist_item_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetPlaylistItemLastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // No lookup is needed because the layout's root is this card itself. The cast runs before
      // any child check, so a root of another type throws ClassCastException rather than the
      // missing-ID error.
      MaterialCardView facetPlaylistLastItem = (MaterialCardView) rootView;

      id = R.id.facetPlaylistLastItemMoreArticles;
      TextView facetPlaylistLastItemMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistLastItemMoreArticles == null) {
        break missingId;
      }

      // Checked after the text view, so if both are missing the message names
      // facetPlaylistLastItemMoreArticles.
      id = R.id.moreArticlesBtn;
      FloatingActionButton moreArticlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreArticlesBtn == null) {
        break missingId;
      }

      return new FacetPlaylistItemLastBinding((MaterialCardView) rootView, facetPlaylistLastItem,
          facetPlaylistLastItemMoreArticles, moreArticlesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
