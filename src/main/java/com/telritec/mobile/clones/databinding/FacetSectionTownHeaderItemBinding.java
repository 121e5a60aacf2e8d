/*
 * Binds the town header layout, a ConstraintLayout holding two images, two text views and a
 * button, into an object with one final field per child. inflate inflates the layout resource,
 * optionally attaches it, and hands the root to bind. bind looks up the five children in order and
 * builds the instance only if all are present. A missing child ends the lookups at once and raises
 * a NullPointerException naming its resource ID, so bind never returns a partly filled binding.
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
import com.google.android.material.button.MaterialButton;

public final class FacetSectionTownHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetFacetTownHeaderItemStartIcon;

  @NonNull
  public final TextView facetFacetTownHeaderItemTitle;

  @NonNull
  public final ImageView facetFacetTownHeaderItemTownIcon;

  @NonNull
  public final TextView facetFacetTownHeaderItemTownName;

  @NonNull
  public final MaterialButton facetSectionTownHeaderItemTownPick;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private FacetSectionTownHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetFacetTownHeaderItemStartIcon,
      @NonNull TextView facetFacetTownHeaderItemTitle,
      @NonNull ImageView facetFacetTownHeaderItemTownIcon,
      @NonNull TextView facetFacetTownHeaderItemTownName,
      @NonNull MaterialButton facetSectionTownHeaderItemTownPick) {
    this.rootView = rootView;
    this.facetFacetTownHeaderItemStartIcon = facetFacetTownHeaderItemStartIcon;
    this.facetFacetTownHeaderItemTitle = facetFacetTownHeaderItemTitle;
    this.facetFacetTownHeaderItemTownIcon = facetFacetTownHeaderItemTownIcon;
    this.facetFacetTownHeaderItemTownName = facetFacetTownHeaderItemTownName;
    this.facetSectionTownHeaderItemTownPick = facetSectionTownHeaderItemTownPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root carries no parent-derived layout params and is left detached
   * for the caller to place.
   */
  @NonNull
  public static FacetSectionTownHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetSectionTownHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the parent, if any, only supplies layout params.
    // Attaching happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.facet_section_town_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetSectionTownHeaderItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The first absent child decides the message. If the title is present but the town icon is
    // missing, id is left at R.id.facetFacetTownHeaderItemTownIcon, and the town name and pick
    // button are never looked up.
    missingId: {
      id = R.id.facetFacetTownHeaderItemStartIcon;
      ImageView facetFacetTownHeaderItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetFacetTownHeaderItemStartIcon == null) {
        break missingId;
      }

      id = R.id.facetFacetTownHeaderItemTitle;
      TextView facetFacetTownHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetFacetTownHeaderItemTitle == null) {
        break missingId;
      }

      id = R.id.facetFacetTownHeaderItemTownIcon;
      ImageView facetFacetTownHeaderItemTownIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetFacetTownHeaderItemTownIcon == null) {
        break missingId;
      }

      id = R.id.facetFacetTownHeaderItemTownName;
      TextView facetFacetTownHeaderItemTownName = ViewBindings.findChildViewById(rootView, id);
      if (facetFacetTownHeaderItemTownName == null) {
        break missingId;
      }

      id = R.id.facetSectionTownHeaderItemTownPick;
      MaterialButton facetSectionTownHeaderItemTownPick = ViewBindings.findChildViewById(rootView, id);
      if (facetSectionTownHeaderItemTownPick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all five lookups have succeeded.
      return new FacetSectionTownHeaderItemBinding((ConstraintLayout) rootView,
          facetFacetTownHeaderItemStartIcon, facetFacetTownHeaderItemTitle,
          facetFacetTownHeaderItemTownIcon, facetFacetTownHeaderItemTownName,
          facetSectionTownHeaderItemTownPick);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
