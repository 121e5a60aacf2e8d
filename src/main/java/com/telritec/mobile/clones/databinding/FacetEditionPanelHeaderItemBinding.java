/*
 * Inflates facet_edition_panel_header_item, a ConstraintLayout root with a MaterialButton, a start
 * ImageView and two TextViews, and binds those four children by id. bind looks them up in the
 * order of the fields and throws a NullPointerException naming the first id not found. A binding
 * is therefore only built when all four exist, and the inflate overloads reach the same bind after
 * optional attaching.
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

public final class FacetEditionPanelHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facetTownHeaderItemButton;

  @NonNull
  public final ImageView facetTownHeaderItemStartIcon;

  @NonNull
  public final TextView facetTownHeaderItemTitle;

  @NonNull
  public final TextView facetTownHeaderItemTownName;

  private FacetEditionPanelHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facetTownHeaderItemButton,
      @NonNull ImageView facetTownHeaderItemStartIcon,
      @NonNull TextView facetTownHeaderItemTitle, @NonNull TextView facetTownHeaderItemTownName) {
    this.rootView = rootView;
    this.facetTownHeaderItemButton = facetTownHeaderItemButton;
    this.facetTownHeaderItemStartIcon = facetTownHeaderItemStartIcon;
    this.facetTownHeaderItemTitle = facetTownHeaderItemTitle;
    this.facetTownHeaderItemTownName = facetTownHeaderItemTownName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetEditionPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetEditionPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.facet_edition_panel_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetEditionPanelHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to that view's id and jumps past the block. With the button
    // and start icon found but no title view, id is R.id.facetTownHeaderItemTitle, the later
    // lookups are skipped, and only that name appears in the message.
    missingId: {
      id = R.id.facetTownHeaderItemButton;
      MaterialButton facetTownHeaderItemButton = ViewBindings.findChildViewById(rootView, id);
      if (facetTownHeaderItemButton == null) {
        break missingId;
      }

      id = R.id.facetTownHeaderItemStartIcon;
      ImageView facetTownHeaderItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetTownHeaderItemStartIcon == null) {
        break missingId;
      }

      id = R.id.facetTownHeaderItemTitle;
      TextView facetTownHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetTownHeaderItemTitle == null) {
        break missingId;
      }

      id = R.id.facetTownHeaderItemTownName;
      // Two TextViews share this layout, so the title and the town name are told apart only by
      // their ids.
      TextView facetTownHeaderItemTownName = ViewBindings.findChildViewById(rootView, id);
      if (facetTownHeaderItemTownName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast, so a different root type
      // throws ClassCastException.
      return new FacetEditionPanelHeaderItemBinding((ConstraintLayout) rootView,
          facetTownHeaderItemButton, facetTownHeaderItemStartIcon, facetTownHeaderItemTitle,
          facetTownHeaderItemTownName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
