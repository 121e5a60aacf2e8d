/*
 * Binds the facet selection screen layout: a ConstraintLayout root holding a RecyclerView grid, a
 * title and two Guideline views that other views are constrained to. bind resolves the four
 * children in order and fails with the first missing ID. The inflate overloads feed it a freshly
 * inflated root. The resulting object only holds these references for the caller to configure.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView facetSelectionFragmentGrid;

  /**
   * Guidelines take no visible space and only position other views. They are still required, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline facetSelectionFragmentGuidelineBottom;

  @NonNull
  public final Guideline facetSelectionFragmentGuidelineTop;

  @NonNull
  public final TextView facetSelectionFragmentTitle;

  private FacetSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facetSelectionFragmentGrid,
      @NonNull Guideline facetSelectionFragmentGuidelineBottom,
      @NonNull Guideline facetSelectionFragmentGuidelineTop,
      @NonNull TextView facetSelectionFragmentTitle) {
    this.rootView = rootView;
    this.facetSelectionFragmentGrid = facetSelectionFragmentGrid;
    this.facetSelectionFragmentGuidelineBottom = facetSelectionFragmentGuidelineBottom;
    this.facetSelectionFragmentGuidelineTop = facetSelectionFragmentGuidelineTop;
    this.facetSelectionFragmentTitle = facetSelectionFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that parent can lend layout params without the
    // inflater adding the view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.facet_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetSelectionFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The grid is looked up before either guideline, and the bottom guideline before the top one,
    // so the reported ID is the earliest absent one in that order.
    missingId: {
      id = R.id.facetSelectionFragmentGrid;
      RecyclerView facetSelectionFragmentGrid = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionFragmentGrid == null) {
        break missingId;
      }

      id = R.id.facetSelectionFragmentGuidelineBottom;
      Guideline facetSelectionFragmentGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionFragmentGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.facetSelectionFragmentGuidelineTop;
      Guideline facetSelectionFragmentGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionFragmentGuidelineTop == null) {
        break missingId;
      }

      id = R.id.facetSelectionFragmentTitle;
      TextView facetSelectionFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetSelectionFragmentTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though all four children
      // were found.
      return new FacetSelectionFragmentBinding((ConstraintLayout) rootView,
          facetSelectionFragmentGrid, facetSelectionFragmentGuidelineBottom,
          facetSelectionFragmentGuidelineTop, facetSelectionFragmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
