/*
 * Typed holder for the ad_imu_item layout: a ConstraintLayout root with one required LinearLayout,
 * containerAd. inflate builds the tree and bind checks it, throwing when containerAd is absent
 * rather than returning a binding with a null field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class AdImuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAd;

  private AdImuItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerAd) {
    this.rootView = rootView;
    this.containerAd = containerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdImuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the returned root is detached and its XML layout
    // params have no parent to be built from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdImuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_imu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdImuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerAd;
      LinearLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      return new AdImuItemBinding((ConstraintLayout) rootView, containerAd);
    }
    // Reached only after a break; getResourceName turns the int id into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
