/*
 * Wraps the facet_kiosk_item_newspaper layout, whose only bound view is one image: inflate builds
 * the layout and hands it to bind, which finds the image by id and returns a binding over the
 * root's ConstraintLayout, or throws a NullPointerException naming the image's resource when it is
 * absent.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetKioskItemNewspaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetKioskItemNewspaper;

  private FacetKioskItemNewspaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetKioskItemNewspaper) {
    this.rootView = rootView;
    this.facetKioskItemNewspaper = facetKioskItemNewspaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetKioskItemNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetKioskItemNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_kiosk_item_newspaper, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetKioskItemNewspaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facetKioskItemNewspaper;
      ImageView facetKioskItemNewspaper = ViewBindings.findChildViewById(rootView, id);
      if (facetKioskItemNewspaper == null) {
        break missingId;
      }

      // bind casts the root, so a root of another view type throws ClassCastException.
      return new FacetKioskItemNewspaperBinding((ConstraintLayout) rootView,
          facetKioskItemNewspaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
