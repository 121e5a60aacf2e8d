/*
 * Binds one storage row layout made of a label TextView and a value TextView under a
 * ConstraintLayout root. It is used on its own through inflate, or by
 * StorageParametersFragmentBinding, which passes each included row's view straight to bind. bind
 * finds the label first, then the value, and throws naming whichever is missing first.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class StorageParametersItemBinding implements ViewBinding {
  /**
   * The row's root. When the row sits inside the storage fragment, this is the view that the outer
   * binding found by the row's id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storageParametersItemLabel;

  @NonNull
  public final TextView storageParametersItemValue;

  private StorageParametersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storageParametersItemLabel, @NonNull TextView storageParametersItemValue) {
    this.rootView = rootView;
    this.storageParametersItemLabel = storageParametersItemLabel;
    this.storageParametersItemValue = storageParametersItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageParametersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageParametersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row root itself, not the parent, is returned and
    // bound. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.storage_parameters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageParametersItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.storageParametersItemLabel;
      TextView storageParametersItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersItemLabel == null) {
        break missingId;
      }

      id = R.id.storageParametersItemValue;
      TextView storageParametersItemValue = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersItemValue == null) {
        break missingId;
      }

      // If both TextViews are missing, only the label's id is reported, since the label is looked
      // up first. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StorageParametersItemBinding((ConstraintLayout) rootView,
          storageParametersItemLabel, storageParametersItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
