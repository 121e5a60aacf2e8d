/*
 * Binds the mockup_article_headline_link layout, exposing its arrow image and its title text. bind
 * looks up the arrow first and the title second and builds the object only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class MockupArticleHeadlineLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image element
   */
  @NonNull
  public final ImageView facetArticleLinkArrow;

  /**
   * Title element
   */
  @NonNull
  public final TextView facetArticleLinkTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private MockupArticleHeadlineLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetArticleLinkArrow, @NonNull TextView facetArticleLinkTitle) {
    this.rootView = rootView;
    this.facetArticleLinkArrow = facetArticleLinkArrow;
    this.facetArticleLinkTitle = facetArticleLinkTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockupArticleHeadlineLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockupArticleHeadlineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the check below adds it to parent, which must
    // then be non-null.
    View view = inflater.inflate(R.layout.mockup_article_headline_link, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MockupArticleHeadlineLinkBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // If both children are absent, the error names this arrow ID, because the title lookup is
      // never reached.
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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MockupArticleHeadlineLinkBinding((ConstraintLayout) rootView, facetArticleLinkArrow,
          facetArticleLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
