/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up. bind
 * only checks the root for null and casts it, and inflate feeds it a freshly inflated root.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

public final class FacetTownFilterItemTownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FacetTownFilterItemTownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownFilterItemTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownFilterItemTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facet_town_filter_item_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownFilterItemTownBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message "rootView". Without it,
    // casting null would succeed and create a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new FacetTownFilterItemTownBinding((TextView) rootView);
  }
}
