/*
 * Binds the town panel item shown when a preferred town exists: a change-town MaterialButton, a
 * start icon, a title and a town name text, under a ConstraintLayout root. inflate loads the
 * layout and passes its root to bind, which looks up each view by id and then stores the views in
 * public final fields. The start icon and title ids and field names are shared with the no-town
 * item binding, so code touching only those two views reads the same field names on either holder,
 * though the two classes are unrelated types.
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

public final class FacetTownPanelItemHasPreferredTownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facetTownPanelItemChangeTown;

  @NonNull
  public final ImageView facetTownPanelItemStartIcon;

  @NonNull
  public final TextView facetTownPanelItemTitle;

  @NonNull
  public final TextView facetTownPanelItemTownName;

  private FacetTownPanelItemHasPreferredTownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facetTownPanelItemChangeTown,
      @NonNull ImageView facetTownPanelItemStartIcon, @NonNull TextView facetTownPanelItemTitle,
      @NonNull TextView facetTownPanelItemTownName) {
    this.rootView = rootView;
    this.facetTownPanelItemChangeTown = facetTownPanelItemChangeTown;
    this.facetTownPanelItemStartIcon = facetTownPanelItemStartIcon;
    this.facetTownPanelItemTitle = facetTownPanelItemTitle;
    this.facetTownPanelItemTownName = facetTownPanelItemTownName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownPanelItemHasPreferredTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownPanelItemHasPreferredTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and is added by addView
    // afterward, so bind sees the item's own root, not the parent.
    View root = inflater.inflate(R.layout.facet_town_panel_item_has_preferred_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownPanelItemHasPreferredTownBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in declared order, and id is reassigned before each one, so a missing town
    // name, looked up last, is reported only after the other three were found.
    missingId: {
      id = R.id.facetTownPanelItemChangeTown;
      MaterialButton facetTownPanelItemChangeTown = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemChangeTown == null) {
        break missingId;
      }

      id = R.id.facetTownPanelItemStartIcon;
      ImageView facetTownPanelItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemStartIcon == null) {
        break missingId;
      }

      id = R.id.facetTownPanelItemTitle;
      TextView facetTownPanelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemTitle == null) {
        break missingId;
      }

      id = R.id.facetTownPanelItemTownName;
      TextView facetTownPanelItemTownName = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemTownName == null) {
        break missingId;
      }

      return new FacetTownPanelItemHasPreferredTownBinding((ConstraintLayout) rootView,
          facetTownPanelItemChangeTown, facetTownPanelItemStartIcon, facetTownPanelItemTitle,
          facetTownPanelItemTownName);
    }
    // getResourceName converts the id to package:id/entry text for the message, for example ending
    // in id/facetTownPanelItemTownName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
