/*
 * Gives typed access to the five child views of the mock_up_live_article_item layout: category,
 * time and three title views, all held as plain View. The inflate overloads build the layout and
 * pass it to bind. bind looks up each child by ID in declaration order and constructs the object
 * only when all five are present. The first absent ID stops the lookup and is named in a
 * NullPointerException, so with both category and time missing the message names category only.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class MockUpLiveArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Category element
   */
  @NonNull
  public final View facetLiveItemArticleCategory;

  /**
   * Time element
   */
  @NonNull
  public final View facetLiveItemArticleTime;

  /**
   * Title element
   */
  @NonNull
  public final View facetLiveItemArticleTitle;

  /**
   * Second and third title slots; bind requires them just like the first, so removing either from
   * the layout means changing bind, the constructor and the fields together.
   */
  @NonNull
  public final View facetLiveItemArticleTitle2;

  @NonNull
  public final View facetLiveItemArticleTitle3;

  private MockUpLiveArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View facetLiveItemArticleCategory, @NonNull View facetLiveItemArticleTime,
      @NonNull View facetLiveItemArticleTitle, @NonNull View facetLiveItemArticleTitle2,
      @NonNull View facetLiveItemArticleTitle3) {
    this.rootView = rootView;
    this.facetLiveItemArticleCategory = facetLiveItemArticleCategory;
    this.facetLiveItemArticleTime = facetLiveItemArticleTime;
    this.facetLiveItemArticleTitle = facetLiveItemArticleTitle;
    this.facetLiveItemArticleTitle2 = facetLiveItemArticleTitle2;
    this.facetLiveItemArticleTitle3 = facetLiveItemArticleTitle3;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockUpLiveArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockUpLiveArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is not attached here. Adding happens
    // next, only when attachToParent is true, and then needs a non-null parent.
    View view = inflater.inflate(R.layout.mock_up_live_article_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MockUpLiveArticleItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookup order matters only for the error message, because the first null found decides which
    // ID is reported.
    missingId: {
      id = R.id.facetLiveItemArticleCategory;
      View facetLiveItemArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleCategory == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTime;
      View facetLiveItemArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTime == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTitle;
      View facetLiveItemArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTitle == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTitle2;
      View facetLiveItemArticleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTitle2 == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTitle3;
      View facetLiveItemArticleTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTitle3 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException before
      // the object exists.
      return new MockUpLiveArticleItemBinding((ConstraintLayout) rootView,
          facetLiveItemArticleCategory, facetLiveItemArticleTime, facetLiveItemArticleTitle,
          facetLiveItemArticleTitle2, facetLiveItemArticleTitle3);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a readable name and
    // throws Resources.NotFoundException if the ID is not a resource of this context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
