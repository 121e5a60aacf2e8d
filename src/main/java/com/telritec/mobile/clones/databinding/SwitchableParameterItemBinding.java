/*
 * Wraps the switchable_parameter_item layout so callers reach its divider, switch, title and end
 * icon through typed final fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id and casts the root to
 * ConstraintLayout. It then either returns a fully populated binding or throws, naming the first
 * id it could not find. A binding keeps the same view references for its whole life.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchableParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View parameterSwitchableItemDivider;

  @NonNull
  public final SwitchMaterial parameterSwitchableItemSwitch;

  @NonNull
  public final TextView parameterSwitchableItemTitle;

  @NonNull
  public final ImageView parametersSwitchableItemEndIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SwitchableParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View parameterSwitchableItemDivider,
      @NonNull SwitchMaterial parameterSwitchableItemSwitch,
      @NonNull TextView parameterSwitchableItemTitle,
      @NonNull ImageView parametersSwitchableItemEndIcon) {
    this.rootView = rootView;
    this.parameterSwitchableItemDivider = parameterSwitchableItemDivider;
    this.parameterSwitchableItemSwitch = parameterSwitchableItemSwitch;
    this.parameterSwitchableItemTitle = parameterSwitchableItemTitle;
    this.parametersSwitchableItemEndIcon = parametersSwitchableItemEndIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, so the caller
   * must size the root itself.
   */
  @NonNull
  public static SwitchableParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchableParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the root. Attaching is done by hand below, so the same root reaches bind either
    // way.
    View root = inflater.inflate(R.layout.switchable_parameter_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchableParameterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id; only when all
    // four views are found does control reach the return.
    missingId: {
      id = R.id.parameterSwitchableItemDivider;
      View parameterSwitchableItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (parameterSwitchableItemDivider == null) {
        break missingId;
      }

      id = R.id.parameterSwitchableItemSwitch;
      SwitchMaterial parameterSwitchableItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parameterSwitchableItemSwitch == null) {
        break missingId;
      }

      id = R.id.parameterSwitchableItemTitle;
      TextView parameterSwitchableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterSwitchableItemTitle == null) {
        break missingId;
      }

      id = R.id.parametersSwitchableItemEndIcon;
      ImageView parametersSwitchableItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (parametersSwitchableItemEndIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new SwitchableParameterItemBinding((ConstraintLayout) rootView,
          parameterSwitchableItemDivider, parameterSwitchableItemSwitch,
          parameterSwitchableItemTitle, parametersSwitchableItemEndIcon);
    }
    // Example: if the title is absent, id holds R.id.parameterSwitchableItemTitle here, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
