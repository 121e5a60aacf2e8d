/*
 * Binds the facet_town_search_footer_item layout: a ConstraintLayout root holding one required
 * Button, facetTownPanelItemSeeMore. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks the button up once and stores it in a final field, so callers reach it without
 * further lookups.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetTownSearchFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button facetTownPanelItemSeeMore;

  private FacetTownSearchFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button facetTownPanelItemSeeMore) {
    this.rootView = rootView;
    this.facetTownPanelItemSeeMore = facetTownPanelItemSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownSearchFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownSearchFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the view parent's layout parameters while
    // returning the layout's own root, which bind needs; when attaching is asked for, it is done
    // by hand and parent must not be null.
    View root = inflater.inflate(R.layout.facet_town_search_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownSearchFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.facetTownPanelItemSeeMore;
      Button facetTownPanelItemSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemSeeMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FacetTownSearchFooterItemBinding((ConstraintLayout) rootView,
          facetTownPanelItemSeeMore);
    }
    // getResourceName turns the numeric id into its full name, so the message ends with a name
    // such as package:id/facetTownPanelItemSeeMore rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
