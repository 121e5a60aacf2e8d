/*
 * Holds typed references to the facet_kiosk_item layout's list, see-more text and title: either
 * inflate overload builds the layout and passes it to bind, which looks up each view by id, in
 * that order, and returns a binding over the root's ConstraintLayout. Lookup stops at the first
 * view not found and throws a NullPointerException carrying its resource name.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetKioskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facetKioskItemList;

  @NonNull
  public final TextView facetKioskItemSeeMore;

  @NonNull
  public final TextView facetKioskItemTitle;

  private FacetKioskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facetKioskItemList, @NonNull TextView facetKioskItemSeeMore,
      @NonNull TextView facetKioskItemTitle) {
    this.rootView = rootView;
    this.facetKioskItemList = facetKioskItemList;
    this.facetKioskItemSeeMore = facetKioskItemSeeMore;
    this.facetKioskItemTitle = facetKioskItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetKioskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetKioskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.facet_kiosk_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetKioskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facetKioskItemList;
      RecyclerView facetKioskItemList = ViewBindings.findChildViewById(rootView, id);
      if (facetKioskItemList == null) {
        break missingId;
      }

      id = R.id.facetKioskItemSeeMore;
      TextView facetKioskItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (facetKioskItemSeeMore == null) {
        break missingId;
      }

      id = R.id.facetKioskItemTitle;
      TextView facetKioskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetKioskItemTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FacetKioskItemBinding((ConstraintLayout) rootView, facetKioskItemList,
          facetKioskItemSeeMore, facetKioskItemTitle);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
