/*
 * Binds the town filter row: a ConstraintLayout root holding an edit button, a RecyclerView list
 * and two plain View dividers. bind looks up the four children by ID in order and builds the
 * instance only when all are found. The first missing one ends the lookups and is reported by
 * resource name in a NullPointerException. The inflate overloads inflate the layout and pass the
 * root straight to bind.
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

public final class FacetTownFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facetTownFilterItemEditButton;

  @NonNull
  public final RecyclerView facetTownFilterItemList;

  /**
   * A plain View, so bind only checks that a view with this ID exists, with no type beyond View.
   */
  @NonNull
  public final View facetTownFilterItemTopDivider;

  @NonNull
  public final View facetTownFilterItemVerticalDivider;

  private FacetTownFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facetTownFilterItemEditButton,
      @NonNull RecyclerView facetTownFilterItemList, @NonNull View facetTownFilterItemTopDivider,
      @NonNull View facetTownFilterItemVerticalDivider) {
    this.rootView = rootView;
    this.facetTownFilterItemEditButton = facetTownFilterItemEditButton;
    this.facetTownFilterItemList = facetTownFilterItemList;
    this.facetTownFilterItemTopDivider = facetTownFilterItemTopDivider;
    this.facetTownFilterItemVerticalDivider = facetTownFilterItemVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets a non-null parent provide layout params without the inflater adding the
    // view. When attachToParent is true, the view is added just below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.facet_town_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownFilterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The edit button is checked first and the vertical divider last. So if the list and both
    // dividers are missing, the message names facetTownFilterItemList.
    missingId: {
      id = R.id.facetTownFilterItemEditButton;
      MaterialButton facetTownFilterItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (facetTownFilterItemEditButton == null) {
        break missingId;
      }

      id = R.id.facetTownFilterItemList;
      RecyclerView facetTownFilterItemList = ViewBindings.findChildViewById(rootView, id);
      if (facetTownFilterItemList == null) {
        break missingId;
      }

      id = R.id.facetTownFilterItemTopDivider;
      View facetTownFilterItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (facetTownFilterItemTopDivider == null) {
        break missingId;
      }

      id = R.id.facetTownFilterItemVerticalDivider;
      View facetTownFilterItemVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (facetTownFilterItemVerticalDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // the lookups pass.
      return new FacetTownFilterItemBinding((ConstraintLayout) rootView,
          facetTownFilterItemEditButton, facetTownFilterItemList, facetTownFilterItemTopDivider,
          facetTownFilterItemVerticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
