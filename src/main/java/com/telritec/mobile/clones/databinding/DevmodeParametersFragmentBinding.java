/*
 * Binds the devmode_parameters_fragment layout, a ConstraintLayout root with two included
 * navigation rows. bind finds each row by id and wraps it with
 * ParametersNavigationItemBinding.bind, so the binding exposes the two nested bindings. inflate
 * creates the layout and hands it to bind.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class DevmodeParametersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the row found under R.id.devModeId.
   */
  @NonNull
  public final ParametersNavigationItemBinding devModeId;

  @NonNull
  public final ParametersNavigationItemBinding devModeStage;

  private DevmodeParametersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParametersNavigationItemBinding devModeId,
      @NonNull ParametersNavigationItemBinding devModeStage) {
    this.rootView = rootView;
    this.devModeId = devModeId;
    this.devModeStage = devModeStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevmodeParametersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevmodeParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.devmode_parameters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevmodeParametersFragmentBinding bind(@NonNull View rootView) {
    // Tracks only the two row ids. Errors from inside the nested bind calls come from
    // ParametersNavigationItemBinding itself.
    int id;
    missingId: {
      id = R.id.devModeId;
      View devModeId = ViewBindings.findChildViewById(rootView, id);
      if (devModeId == null) {
        break missingId;
      }
      // Binding the row right after finding it means an error inside the first row is raised
      // before devModeStage is searched.
      ParametersNavigationItemBinding binding_devModeId = ParametersNavigationItemBinding.bind(devModeId);

      id = R.id.devModeStage;
      View devModeStage = ViewBindings.findChildViewById(rootView, id);
      if (devModeStage == null) {
        break missingId;
      }
      ParametersNavigationItemBinding binding_devModeStage = ParametersNavigationItemBinding.bind(devModeStage);

      return new DevmodeParametersFragmentBinding((ConstraintLayout) rootView, binding_devModeId,
          binding_devModeStage);
    }
    // If devModeId was found but devModeStage was not, id is R.id.devModeStage and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
