/*
 * Wraps the tab_fragment layout, whose root is a SwipeRefreshLayout holding a RecyclerView.
 * inflate builds the tree and hands it to bind. bind looks up only the RecyclerView by id and
 * takes the swipe layout from the root itself, so getRoot and facetFragmentSwipeRefreshLayout
 * return the same object.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class TabFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView facetFragmentRecyclerView;

  /**
   * Same instance as rootView, exposed under the name of its layout id.
   */
  @NonNull
  public final SwipeRefreshLayout facetFragmentSwipeRefreshLayout;

  private TabFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView facetFragmentRecyclerView,
      @NonNull SwipeRefreshLayout facetFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.facetFragmentRecyclerView = facetFragmentRecyclerView;
    this.facetFragmentSwipeRefreshLayout = facetFragmentSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the RecyclerView can be missing; the root needs no lookup.
    missingId: {
      id = R.id.facetFragmentRecyclerView;
      RecyclerView facetFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (facetFragmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      SwipeRefreshLayout facetFragmentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new TabFragmentBinding((SwipeRefreshLayout) rootView, facetFragmentRecyclerView,
          facetFragmentSwipeRefreshLayout);
    }
    // id always holds R.id.facetFragmentRecyclerView when this runs, since that is the only lookup
    // that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
