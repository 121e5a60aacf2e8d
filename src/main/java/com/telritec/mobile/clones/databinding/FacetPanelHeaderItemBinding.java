/*
 * Gives typed access to the facet_panel_header_item layout, a ConstraintLayout holding two
 * included header layouts. Each include is exposed as its own binding object rather than as a
 * view. bind finds each include's root by id and hands it to that include's binding class, so
 * callers reach the inner views through these nested bindings. A missing include root throws a
 * NullPointerException naming its id.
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

public final class FacetPanelHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FacetItemHeaderItemBinding facetSimpleSectionPanelItemHeader;

  @NonNull
  public final FacetEditionPanelHeaderItemBinding facetSimpleSectionPanelItemTownHeader;

  private FacetPanelHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FacetItemHeaderItemBinding facetSimpleSectionPanelItemHeader,
      @NonNull FacetEditionPanelHeaderItemBinding facetSimpleSectionPanelItemTownHeader) {
    this.rootView = rootView;
    this.facetSimpleSectionPanelItemHeader = facetSimpleSectionPanelItemHeader;
    this.facetSimpleSectionPanelItemTownHeader = facetSimpleSectionPanelItemTownHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true adds the view afterwards and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.facet_panel_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetPanelHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facetSimpleSectionPanelItemHeader;
      // Kept as a plain View, since it is only passed on to the nested binding's bind.
      View facetSimpleSectionPanelItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (facetSimpleSectionPanelItemHeader == null) {
        break missingId;
      }
      // The nested bind runs before the second include is looked up. Any exception it raises
      // leaves this method before facetSimpleSectionPanelItemTownHeader is checked.
      FacetItemHeaderItemBinding binding_facetSimpleSectionPanelItemHeader = FacetItemHeaderItemBinding.bind(facetSimpleSectionPanelItemHeader);

      id = R.id.facetSimpleSectionPanelItemTownHeader;
      View facetSimpleSectionPanelItemTownHeader = ViewBindings.findChildViewById(rootView, id);
      if (facetSimpleSectionPanelItemTownHeader == null) {
        break missingId;
      }
      FacetEditionPanelHeaderItemBinding binding_facetSimpleSectionPanelItemTownHeader = FacetEditionPanelHeaderItemBinding.bind(facetSimpleSectionPanelItemTownHeader);

      return new FacetPanelHeaderItemBinding((ConstraintLayout) rootView,
          binding_facetSimpleSectionPanelItemHeader, binding_facetSimpleSectionPanelItemTownHeader);
    }
    // Reached only through a break. id holds the include that was not found, or the first one when
    // both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
