/*
 * Exposes the facet_town_info_item_town layout, whose whole content is a single Button. Both
 * inflate overloads end in bind, which only rejects null and casts the view, so getRoot hands back
 * that Button directly.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

public final class FacetTownInfoItemTownBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private FacetTownInfoItemTownBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownInfoItemTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownInfoItemTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters but still
    // returns the inflated Button rather than parent; attaching is then done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.facet_town_info_item_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownInfoItemTownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a Button.
    return new FacetTownInfoItemTownBinding((Button) rootView);
  }
}
