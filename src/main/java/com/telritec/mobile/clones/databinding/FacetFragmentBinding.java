/*
 * Inflates facet_fragment and binds eight required children of its ConstraintLayout root: a
 * CollapsingToolbarLayout, BottomNavigationView, CoordinatorLayout, FragmentContainerView,
 * AppBarLayout, FloatingActionButton, FrameLayout and a nested FacetVideoLivePipItemBinding. bind
 * looks them up in field order and either builds the object from all of them or throws a
 * NullPointerException naming the first missing id. The nested binding is created in the middle of
 * that sequence, so its checks run before the lookups after it.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FacetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final BottomNavigationView facetActivityBottomMenu;

  @NonNull
  public final CoordinatorLayout facetActivityCoordinatorLayout;

  @NonNull
  public final FragmentContainerView facetActivityNavigationBar;

  /**
   * Nested binding for the view with id facetActivityPip. That layout's own children are reached
   * through it.
   */
  @NonNull
  public final FacetVideoLivePipItemBinding facetActivityPip;

  @NonNull
  public final AppBarLayout facetFragmentAppBarLayout;

  @NonNull
  public final FloatingActionButton facetFragmentFacetSelectionFab;

  /**
   * Declared as a FrameLayout, and bind only checks that a view with this id exists and casts to
   * this type.
   */
  @NonNull
  public final FrameLayout facetFragmentNavHostFragment;

  private FacetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull BottomNavigationView facetActivityBottomMenu,
      @NonNull CoordinatorLayout facetActivityCoordinatorLayout,
      @NonNull FragmentContainerView facetActivityNavigationBar,
      @NonNull FacetVideoLivePipItemBinding facetActivityPip,
      @NonNull AppBarLayout facetFragmentAppBarLayout,
      @NonNull FloatingActionButton facetFragmentFacetSelectionFab,
      @NonNull FrameLayout facetFragmentNavHostFragment) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.facetActivityBottomMenu = facetActivityBottomMenu;
    this.facetActivityCoordinatorLayout = facetActivityCoordinatorLayout;
    this.facetActivityNavigationBar = facetActivityNavigationBar;
    this.facetActivityPip = facetActivityPip;
    this.facetFragmentAppBarLayout = facetFragmentAppBarLayout;
    this.facetFragmentFacetSelectionFab = facetFragmentFacetSelectionFab;
    this.facetFragmentNavHostFragment = facetFragmentNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is done below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.facet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id holding that view's id. If the
    // first four views and the pip view are found but the AppBarLayout is not, id is
    // R.id.facetFragmentAppBarLayout and the message ends in its entry name.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.facetActivityBottomMenu;
      BottomNavigationView facetActivityBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityBottomMenu == null) {
        break missingId;
      }

      id = R.id.facetActivityCoordinatorLayout;
      CoordinatorLayout facetActivityCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.facetActivityNavigationBar;
      FragmentContainerView facetActivityNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityNavigationBar == null) {
        break missingId;
      }

      id = R.id.facetActivityPip;
      // Looked up as a plain View because FacetVideoLivePipItemBinding.bind on the next line wraps
      // it. An exception from that call propagates before facetFragmentAppBarLayout and the later
      // views are checked.
      View facetActivityPip = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityPip == null) {
        break missingId;
      }
      FacetVideoLivePipItemBinding binding_facetActivityPip = FacetVideoLivePipItemBinding.bind(facetActivityPip);

      id = R.id.facetFragmentAppBarLayout;
      AppBarLayout facetFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (facetFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.facetFragmentFacetSelectionFab;
      FloatingActionButton facetFragmentFacetSelectionFab = ViewBindings.findChildViewById(rootView, id);
      if (facetFragmentFacetSelectionFab == null) {
        break missingId;
      }

      id = R.id.facetFragmentNavHostFragment;
      FrameLayout facetFragmentNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (facetFragmentNavHostFragment == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FacetFragmentBinding((ConstraintLayout) rootView, collapsingToolbar,
          facetActivityBottomMenu, facetActivityCoordinatorLayout, facetActivityNavigationBar,
          binding_facetActivityPip, facetFragmentAppBarLayout, facetFragmentFacetSelectionFab,
          facetFragmentNavHostFragment);
    }
    // id is the last id assigned before the break, which is the missing one; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
