/*
 * Wraps the vertical_menu_section_item_leaf layout, exposing its divider view and its title
 * TextView as fields. Both inflate overloads end in bind. bind checks each required child in a
 * fixed order and either returns a full binding or throws naming the first missing one. The root
 * must be a ConstraintLayout, because bind casts it.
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

/**
 * A view binding for the vertical menu section item leaf.
 *
 * @property rootView The root view of the vertical menu section item leaf
 * @property verticalMenuFacetItemLeafDivider The view for the vertical menu facet item leaf divider
 * @property verticalMenuSectionItemLeafTitle The view for the vertical menu section item leaf title
 */
public final class VerticalMenuSectionItemLeafBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View verticalMenuFacetItemLeafDivider;

  @NonNull
  public final TextView verticalMenuSectionItemLeafTitle;

  private VerticalMenuSectionItemLeafBinding(@NonNull ConstraintLayout rootView,
      @NonNull View verticalMenuFacetItemLeafDivider,
      @NonNull TextView verticalMenuSectionItemLeafTitle) {
    this.rootView = rootView;
    this.verticalMenuFacetItemLeafDivider = verticalMenuFacetItemLeafDivider;
    this.verticalMenuSectionItemLeafTitle = verticalMenuSectionItemLeafTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuSectionItemLeafBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSectionItemLeafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout params come from it, yet the root is attached only by the explicit
    // addView below when attachToParent is true. A null parent with true fails there.
    View root = inflater.inflate(R.layout.vertical_menu_section_item_leaf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSectionItemLeafBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider first, then title. If both are missing, the break after the divider
    // lookup leaves id as the divider ID, so only that name appears in the exception.
    missingId: {
      id = R.id.verticalMenuFacetItemLeafDivider;
      View verticalMenuFacetItemLeafDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuFacetItemLeafDivider == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it naming the view being searched, which the error
      // path relies on.
      id = R.id.verticalMenuSectionItemLeafTitle;
      TextView verticalMenuSectionItemLeafTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuSectionItemLeafTitle == null) {
        break missingId;
      }

      return new VerticalMenuSectionItemLeafBinding((ConstraintLayout) rootView,
          verticalMenuFacetItemLeafDivider, verticalMenuSectionItemLeafTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
