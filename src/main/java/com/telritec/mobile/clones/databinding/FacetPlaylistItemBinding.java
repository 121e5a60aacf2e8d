/*
 * Wraps an inflated playlist item layout in an object whose final fields expose seven required
 * child views. Two of those children are exposed as nested bindings rather than raw views. The
 * inflate overloads inflate the layout resource and pass the root to bind. bind finds each child
 * by ID, wraps the header and large-video subtrees in their own binding types, and throws if any
 * child is absent. Once constructed, the instance only holds references and never queries the
 * hierarchy again, so the fields stay tied to the views found at bind time.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.tabs.TabLayout;

public final class FacetPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View facetItemHeaderItemEndLine;

  /**
   * Not a raw view: bind wraps the view found under this ID in its own binding, so its children
   * are reached through this object's fields.
   */
  @NonNull
  public final FacetItemHeaderItemBinding facetPlaylistItemHeader;

  /**
   * Built by FacetPlaylistItemLargeVideoBinding.bind, so the included view must be a
   * ConstraintLayout that holds the large video image and title, or bind fails.
   */
  @NonNull
  public final FacetPlaylistItemLargeVideoBinding facetPlaylistItemLargeItem;

  @NonNull
  public final RecyclerView facetPlaylistItemList;

  @NonNull
  public final TabLayout facetPlaylistItemTabLayout;

  @NonNull
  public final View playlistEndLine;

  private FacetPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull View facetItemHeaderItemEndLine,
      @NonNull FacetItemHeaderItemBinding facetPlaylistItemHeader,
      @NonNull FacetPlaylistItemLargeVideoBinding facetPlaylistItemLargeItem,
      @NonNull RecyclerView facetPlaylistItemList, @NonNull TabLayout facetPlaylistItemTabLayout,
      @NonNull View playlistEndLine) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.facetItemHeaderItemEndLine = facetItemHeaderItemEndLine;
    this.facetPlaylistItemHeader = facetPlaylistItemHeader;
    this.facetPlaylistItemLargeItem = facetPlaylistItemLargeItem;
    this.facetPlaylistItemList = facetPlaylistItemList;
    this.facetPlaylistItemTabLayout = facetPlaylistItemTabLayout;
    this.playlistEndLine = playlistEndLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root gets no
   * parent-derived layout params and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FacetPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting a non-null
    // parent supply layout params; attaching is done by hand just after. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.facet_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because the cast at the end would otherwise throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FacetPlaylistItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in field order and stop at the first miss, so id still holds that view's ID. If
    // compose_view is present but facetItemHeaderItemEndLine is not, the block exits with id set
    // to R.id.facetItemHeaderItemEndLine, and the later views are never checked.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.facetItemHeaderItemEndLine;
      View facetItemHeaderItemEndLine = ViewBindings.findChildViewById(rootView, id);
      if (facetItemHeaderItemEndLine == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemHeader;
      View facetPlaylistItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemHeader == null) {
        break missingId;
      }
      FacetItemHeaderItemBinding binding_facetPlaylistItemHeader = FacetItemHeaderItemBinding.bind(facetPlaylistItemHeader);

      id = R.id.facetPlaylistItemLargeItem;
      View facetPlaylistItemLargeItem = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemLargeItem == null) {
        break missingId;
      }
      // FacetPlaylistItemLargeVideoBinding.bind runs here, before the list, tab layout and end
      // line are looked up. So a missing image or title inside the included view throws with that
      // inner ID, even if a later outer view is also absent.
      FacetPlaylistItemLargeVideoBinding binding_facetPlaylistItemLargeItem = FacetPlaylistItemLargeVideoBinding.bind(facetPlaylistItemLargeItem);

      id = R.id.facetPlaylistItemList;
      RecyclerView facetPlaylistItemList = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemList == null) {
        break missingId;
      }

      id = R.id.facetPlaylistItemTabLayout;
      TabLayout facetPlaylistItemTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (facetPlaylistItemTabLayout == null) {
        break missingId;
      }

      id = R.id.playlistEndLine;
      View playlistEndLine = ViewBindings.findChildViewById(rootView, id);
      if (playlistEndLine == null) {
        break missingId;
      }

      return new FacetPlaylistItemBinding((ConstraintLayout) rootView, composeView,
          facetItemHeaderItemEndLine, binding_facetPlaylistItemHeader,
          binding_facetPlaylistItemLargeItem, facetPlaylistItemList, facetPlaylistItemTabLayout,
          playlistEndLine);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the message reads like "Missing required view with ID:
    // <package>:id/playlistEndLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
