/*
 * Gives typed access to the mock_up_playlist_item_article layout: a fore-title, a ConstraintLayout
 * Guideline, an image and a title. bind resolves the four IDs in that order, stops at the first
 * absent one and reports it by resource name. Only when all four are found does the private
 * constructor store them. The inflate overloads always go through bind, so an instance never holds
 * a partial set of views.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class MockUpPlaylistItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mockUpPlaylistItemArticleForeTitle;

  /**
   * Typed as Guideline rather than View, so the generic lookup below casts its result, and an ID
   * that points to another view type throws ClassCastException.
   */
  @NonNull
  public final Guideline mockUpPlaylistItemArticleGuideline;

  @NonNull
  public final View mockUpPlaylistItemArticleImage;

  @NonNull
  public final View mockUpPlaylistItemArticleTitle;

  private MockUpPlaylistItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mockUpPlaylistItemArticleForeTitle,
      @NonNull Guideline mockUpPlaylistItemArticleGuideline,
      @NonNull View mockUpPlaylistItemArticleImage, @NonNull View mockUpPlaylistItemArticleTitle) {
    this.rootView = rootView;
    this.mockUpPlaylistItemArticleForeTitle = mockUpPlaylistItemArticleForeTitle;
    this.mockUpPlaylistItemArticleGuideline = mockUpPlaylistItemArticleGuideline;
    this.mockUpPlaylistItemArticleImage = mockUpPlaylistItemArticleImage;
    this.mockUpPlaylistItemArticleTitle = mockUpPlaylistItemArticleTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockUpPlaylistItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockUpPlaylistItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.mock_up_playlist_item_article, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MockUpPlaylistItemArticleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.mockUpPlaylistItemArticleForeTitle;
      View mockUpPlaylistItemArticleForeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mockUpPlaylistItemArticleForeTitle == null) {
        break missingId;
      }

      // If the fore-title exists but the guideline does not, the message names the guideline ID,
      // because each step overwrites id before its lookup.
      id = R.id.mockUpPlaylistItemArticleGuideline;
      Guideline mockUpPlaylistItemArticleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mockUpPlaylistItemArticleGuideline == null) {
        break missingId;
      }

      id = R.id.mockUpPlaylistItemArticleImage;
      View mockUpPlaylistItemArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (mockUpPlaylistItemArticleImage == null) {
        break missingId;
      }

      id = R.id.mockUpPlaylistItemArticleTitle;
      View mockUpPlaylistItemArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mockUpPlaylistItemArticleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MockUpPlaylistItemArticleBinding((ConstraintLayout) rootView,
          mockUpPlaylistItemArticleForeTitle, mockUpPlaylistItemArticleGuideline,
          mockUpPlaylistItemArticleImage, mockUpPlaylistItemArticleTitle);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
