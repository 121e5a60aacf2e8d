/*
 * Inflates facet_activity and binds its required children by id: the root DrawerLayout, a
 * ComposeView, a ViewPager2, a RecyclerView, a NavigationView, and a header bound through
 * VerticalMenuHeaderItemBinding. bind looks the views up one by one. It either builds the object
 * from all of them or throws a NullPointerException naming the first id it could not find.
 * Construction goes only through bind, because the constructor is private.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telritec.mobile.clones.R;
import com.google.android.material.navigation.NavigationView;

public final class FacetActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the same object as rootView, because bind casts the root view for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewPager2 facetActivityTabPager;

  @NonNull
  public final RecyclerView facetActivityVerticalMenu;

  @NonNull
  public final NavigationView facetActivityVerticalMenuContainer;

  /**
   * Nested binding for the header view, so the header's own children are reached through this
   * field.
   */
  @NonNull
  public final VerticalMenuHeaderItemBinding facetActivityVerticalMenuHeader;

  private FacetActivityBinding(@NonNull DrawerLayout rootView, @NonNull ComposeView composeView,
      @NonNull DrawerLayout drawerLayout, @NonNull ViewPager2 facetActivityTabPager,
      @NonNull RecyclerView facetActivityVerticalMenu,
      @NonNull NavigationView facetActivityVerticalMenuContainer,
      @NonNull VerticalMenuHeaderItemBinding facetActivityVerticalMenuHeader) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.drawerLayout = drawerLayout;
    this.facetActivityTabPager = facetActivityTabPager;
    this.facetActivityVerticalMenu = facetActivityVerticalMenu;
    this.facetActivityVerticalMenuContainer = facetActivityVerticalMenuContainer;
    this.facetActivityVerticalMenuHeader = facetActivityVerticalMenuHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it, where id still holds the
    // failing id. For example, with composeView present and facetActivityTabPager absent, the
    // message names facetActivityTabPager and the later lookups never run.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a DrawerLayout fails here
      // with a ClassCastException instead of the missing-id message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.facetActivityTabPager;
      ViewPager2 facetActivityTabPager = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityTabPager == null) {
        break missingId;
      }

      id = R.id.facetActivityVerticalMenu;
      RecyclerView facetActivityVerticalMenu = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityVerticalMenu == null) {
        break missingId;
      }

      id = R.id.facetActivityVerticalMenuContainer;
      NavigationView facetActivityVerticalMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityVerticalMenuContainer == null) {
        break missingId;
      }

      id = R.id.facetActivityVerticalMenuHeader;
      // Fetched as a plain View because its children are checked by
      // VerticalMenuHeaderItemBinding.bind on the next line. An exception there propagates from
      // that call.
      View facetActivityVerticalMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (facetActivityVerticalMenuHeader == null) {
        break missingId;
      }
      VerticalMenuHeaderItemBinding binding_facetActivityVerticalMenuHeader = VerticalMenuHeaderItemBinding.bind(facetActivityVerticalMenuHeader);

      return new FacetActivityBinding((DrawerLayout) rootView, composeView, drawerLayout,
          facetActivityTabPager, facetActivityVerticalMenu, facetActivityVerticalMenuContainer,
          binding_facetActivityVerticalMenuHeader);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
