/*
 * Gives typed access to the views of the facet_item_header_item layout: inflate creates the layout
 * and passes its root to bind, which finds the end icon, end line and title by id and wraps them
 * with the root. bind stops at the first view not found, in that order, with a
 * NullPointerException naming its resource; the root must be the layout's ConstraintLayout, since
 * bind casts it.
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

public final class FacetItemHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetItemHeaderItemEndIcon;

  @NonNull
  public final View facetItemHeaderItemEndLine;

  @NonNull
  public final TextView facetItemHeaderItemTitle;

  private FacetItemHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetItemHeaderItemEndIcon, @NonNull View facetItemHeaderItemEndLine,
      @NonNull TextView facetItemHeaderItemTitle) {
    this.rootView = rootView;
    this.facetItemHeaderItemEndIcon = facetItemHeaderItemEndIcon;
    this.facetItemHeaderItemEndLine = facetItemHeaderItemEndLine;
    this.facetItemHeaderItemTitle = facetItemHeaderItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater gives the root no layout params from one and nothing attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent still lends layout params and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.facet_item_header_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetItemHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding its resource id, so the
    // code after the block can name it.
    missingId: {
      id = R.id.facetItemHeaderItemEndIcon;
      ImageView facetItemHeaderItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetItemHeaderItemEndIcon == null) {
        break missingId;
      }

      id = R.id.facetItemHeaderItemEndLine;
      View facetItemHeaderItemEndLine = ViewBindings.findChildViewById(rootView, id);
      if (facetItemHeaderItemEndLine == null) {
        break missingId;
      }

      id = R.id.facetItemHeaderItemTitle;
      TextView facetItemHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetItemHeaderItemTitle == null) {
        break missingId;
      }

      return new FacetItemHeaderItemBinding((ConstraintLayout) rootView, facetItemHeaderItemEndIcon,
          facetItemHeaderItemEndLine, facetItemHeaderItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
