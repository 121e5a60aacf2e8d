/*
 * Gives typed access to the facet_live_item layout: a ConstraintLayout root holding a
 * RecyclerView, a see-more MaterialButton and a TabLayout. Both inflate methods build the view
 * tree and pass it to bind, the only place that finds the children by id. The constructor is
 * private and only bind calls it, after all three views are found. A layout that lacks one of them
 * fails on the first bind with a NullPointerException naming the missing id, not later as a null
 * field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FacetLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facetLiveItemList;

  @NonNull
  public final MaterialButton facetLiveItemSeeMoreButton;

  @NonNull
  public final TabLayout facetLiveItemTabLayout;

  private FacetLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facetLiveItemList, @NonNull MaterialButton facetLiveItemSeeMoreButton,
      @NonNull TabLayout facetLiveItemTabLayout) {
    this.rootView = rootView;
    this.facetLiveItemList = facetLiveItemList;
    this.facetLiveItemSeeMoreButton = facetLiveItemSeeMoreButton;
    this.facetLiveItemTabLayout = facetLiveItemTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the parent only supplies layout params, and
    // added by hand afterwards. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.facet_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first child not found, and the lines after the block turn it
    // into its resource name. A root lacking only the tab bar yields the name of
    // facetLiveItemTabLayout.
    missingId: {
      id = R.id.facetLiveItemList;
      RecyclerView facetLiveItemList = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemList == null) {
        break missingId;
      }

      id = R.id.facetLiveItemSeeMoreButton;
      MaterialButton facetLiveItemSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.facetLiveItemTabLayout;
      TabLayout facetLiveItemTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (facetLiveItemTabLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new FacetLiveItemBinding((ConstraintLayout) rootView, facetLiveItemList,
          facetLiveItemSeeMoreButton, facetLiveItemTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
