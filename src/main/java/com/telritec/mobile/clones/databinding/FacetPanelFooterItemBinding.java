/*
 * Gives typed access to the facet_panel_footer_item layout, a ConstraintLayout root holding one
 * MaterialButton, whatever its id's name says. inflate builds the tree and hands it to bind. bind
 * finds the button by id and builds the binding, or throws a NullPointerException naming the id
 * when the layout lacks it.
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
import com.google.android.material.button.MaterialButton;

public final class FacetPanelFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facetArticleLargeItemSeeMoreButton;

  private FacetPanelFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facetArticleLargeItemSeeMoreButton) {
    this.rootView = rootView;
    this.facetArticleLargeItemSeeMoreButton = facetArticleLargeItemSeeMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetPanelFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPanelFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. It gets the view through addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.facet_panel_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetPanelFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means the button is missing, so id still holds its id
    // for the message.
    missingId: {
      id = R.id.facetArticleLargeItemSeeMoreButton;
      MaterialButton facetArticleLargeItemSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (facetArticleLargeItemSeeMoreButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FacetPanelFooterItemBinding((ConstraintLayout) rootView,
          facetArticleLargeItemSeeMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
