/*
 * Gives typed access to the four text views of the facet_live_item_article layout, category, date,
 * time and title: inflate builds the layout and passes its root to bind, which looks each up by id
 * in that order and returns them with the root cast to ConstraintLayout. A missing view ends bind
 * with a NullPointerException naming the first one not found; for example a layout lacking both
 * date and title reports date.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetLiveItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetLiveItemArticleCategory;

  @NonNull
  public final TextView facetLiveItemArticleDate;

  @NonNull
  public final TextView facetLiveItemArticleTime;

  @NonNull
  public final TextView facetLiveItemArticleTitle;

  private FacetLiveItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facetLiveItemArticleCategory, @NonNull TextView facetLiveItemArticleDate,
      @NonNull TextView facetLiveItemArticleTime, @NonNull TextView facetLiveItemArticleTitle) {
    this.rootView = rootView;
    this.facetLiveItemArticleCategory = facetLiveItemArticleCategory;
    this.facetLiveItemArticleDate = facetLiveItemArticleDate;
    this.facetLiveItemArticleTime = facetLiveItemArticleTime;
    this.facetLiveItemArticleTitle = facetLiveItemArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetLiveItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetLiveItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attaching stays with addView
    // below.
    View root = inflater.inflate(R.layout.facet_live_item_article, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, when parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetLiveItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break leaves id set to the view just looked up and skips the return.
    missingId: {
      id = R.id.facetLiveItemArticleCategory;
      TextView facetLiveItemArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleCategory == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleDate;
      TextView facetLiveItemArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleDate == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTime;
      TextView facetLiveItemArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTime == null) {
        break missingId;
      }

      id = R.id.facetLiveItemArticleTitle;
      TextView facetLiveItemArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemArticleTitle == null) {
        break missingId;
      }

      return new FacetLiveItemArticleBinding((ConstraintLayout) rootView,
          facetLiveItemArticleCategory, facetLiveItemArticleDate, facetLiveItemArticleTime,
          facetLiveItemArticleTitle);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
