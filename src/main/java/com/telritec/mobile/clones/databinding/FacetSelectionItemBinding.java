/*
 * Binds a facet selection item: a MaterialCardView root with an inner ConstraintLayout background,
 * an icon and a label. bind finds the background, icon and label by ID in that order and throws
 * with the first missing ID. It stores them, with the root, in final fields.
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
import com.google.android.material.card.MaterialCardView;

public final class FacetSelectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child layout inside the card, separate from the root; bind finds it by ID under the card.
   */
  @NonNull
  public final ConstraintLayout facetSelectionItemBackground;

  @NonNull
  public final ImageView facetSelectionItemIcon;

  @NonNull
  public final TextView facetSelectionItemLabel;

  private FacetSelectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout facetSelectionItemBackground,
      @NonNull ImageView facetSelectionItemIcon, @NonNull TextView facetSelectionItemLabel) {
    this.rootView = rootView;
    this.facetSelectionItemBackground = facetSelectionItemBackground;
    this.facetSelectionItemIcon = facetSelectionItemIcon;
    this.facetSelectionItemLabel = facetSelectionItemLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.facet_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetSelectionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // If the background is present but the icon is missing, id stays at
    // R.id.facetSelectionItemIcon and the label is not looked up.
    missingId: {
      id = R.id.facetSelectionItemBackground;
      ConstraintLayout facetSelectionItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionItemBackground == null) {
        break missingId;
      }

      id = R.id.facetSelectionItemIcon;
      ImageView facetSelectionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionItemIcon == null) {
        break missingId;
      }

      id = R.id.facetSelectionItemLabel;
      TextView facetSelectionItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionItemLabel == null) {
        break missingId;
      }

      // Unlike its children, the root is taken as given and cast, so a root that is not a
      // MaterialCardView throws ClassCastException after the lookups.
      return new FacetSelectionItemBinding((MaterialCardView) rootView,
          facetSelectionItemBackground, facetSelectionItemIcon, facetSelectionItemLabel);
    }
    // Maps the numeric ID to its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
