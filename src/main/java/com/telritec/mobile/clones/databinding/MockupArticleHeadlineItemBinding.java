/*
 * Binds the mockup_article_headline_item layout to typed fields for its image, its links container
 * and its title. inflate creates the view tree, adds it to a parent if asked, and passes it to
 * bind. bind finds each child in that order and throws an exception naming the first one it cannot
 * find. The links field is exposed as a LinearLayout, so its container methods can be called
 * without a cast.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class MockupArticleHeadlineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image element
   */
  @NonNull
  public final ImageView facetArticleLargeHeadlineImage;

  /**
   * Links element
   */
  @NonNull
  public final LinearLayout facetArticleLargeHeadlineLinks;

  /**
   * Title element
   */
  @NonNull
  public final TextView facetArticleLargeHeadlineTitle;

  private MockupArticleHeadlineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetArticleLargeHeadlineImage,
      @NonNull LinearLayout facetArticleLargeHeadlineLinks,
      @NonNull TextView facetArticleLargeHeadlineTitle) {
    this.rootView = rootView;
    this.facetArticleLargeHeadlineImage = facetArticleLargeHeadlineImage;
    this.facetArticleLargeHeadlineLinks = facetArticleLargeHeadlineLinks;
    this.facetArticleLargeHeadlineTitle = facetArticleLargeHeadlineTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockupArticleHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockupArticleHeadlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true needs a non-null parent because
    // addView is then called on it.
    View view = inflater.inflate(R.layout.mockup_article_headline_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MockupArticleHeadlineItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each check below leaves the block on a null lookup, so the return at its end is the only way
    // out when all views exist.
    missingId: {
      id = R.id.facetArticleLargeHeadlineImage;
      ImageView facetArticleLargeHeadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLargeHeadlineImage == null) {
        break missingId;
      }

      id = R.id.facetArticleLargeHeadlineLinks;
      LinearLayout facetArticleLargeHeadlineLinks = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLargeHeadlineLinks == null) {
        break missingId;
      }

      id = R.id.facetArticleLargeHeadlineTitle;
      TextView facetArticleLargeHeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLargeHeadlineTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new MockupArticleHeadlineItemBinding((ConstraintLayout) rootView,
          facetArticleLargeHeadlineImage, facetArticleLargeHeadlineLinks,
          facetArticleLargeHeadlineTitle);
    }
    // id still holds the ID of the failed lookup here, for example facetArticleLargeHeadlineLinks
    // when the image was found but the links container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
