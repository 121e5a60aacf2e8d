/*
 * Binds the devmode_ids_fragment layout, a ConstraintLayout root containing six included rows that
 * are each bound as a SwitchableParameterItemBinding. bind finds each row's root view by id and
 * immediately binds it through SwitchableParameterItemBinding.bind. As a result, the next row is
 * looked up only once the previous row's own children have been bound. The finished binding holds
 * the six nested bindings, not the raw row views, and inflate simply produces the layout before
 * calling bind.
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

public final class DevmodeIdsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the row under R.id.devModeCSS; the row's views are reached through this
   * object's fields.
   */
  @NonNull
  public final SwitchableParameterItemBinding devModeCSS;

  @NonNull
  public final SwitchableParameterItemBinding devModeEdito;

  @NonNull
  public final SwitchableParameterItemBinding devModeFacet;

  @NonNull
  public final SwitchableParameterItemBinding devModePub;

  @NonNull
  public final SwitchableParameterItemBinding devModeReplica;

  @NonNull
  public final SwitchableParameterItemBinding devModeSSO;

  private DevmodeIdsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchableParameterItemBinding devModeCSS,
      @NonNull SwitchableParameterItemBinding devModeEdito,
      @NonNull SwitchableParameterItemBinding devModeFacet,
      @NonNull SwitchableParameterItemBinding devModePub,
      @NonNull SwitchableParameterItemBinding devModeReplica,
      @NonNull SwitchableParameterItemBinding devModeSSO) {
    this.rootView = rootView;
    this.devModeCSS = devModeCSS;
    this.devModeEdito = devModeEdito;
    this.devModeFacet = devModeFacet;
    this.devModePub = devModePub;
    this.devModeReplica = devModeReplica;
    this.devModeSSO = devModeSSO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevmodeIdsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevmodeIdsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devmode_ids_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevmodeIdsFragmentBinding bind(@NonNull View rootView) {
    // Records only ids searched in this class. Failures inside the nested bind calls are reported
    // by those calls themselves.
    int id;
    missingId: {
      id = R.id.devModeCSS;
      // Looked up as a plain View because the row's inner structure is handled by the nested
      // binding rather than by this class.
      View devModeCSS = ViewBindings.findChildViewById(rootView, id);
      if (devModeCSS == null) {
        break missingId;
      }
      // Anything that SwitchableParameterItemBinding.bind throws propagates out of this method
      // unchanged, so a row with a missing inner view fails before the next row is looked up.
      SwitchableParameterItemBinding binding_devModeCSS = SwitchableParameterItemBinding.bind(devModeCSS);

      id = R.id.devModeEdito;
      View devModeEdito = ViewBindings.findChildViewById(rootView, id);
      if (devModeEdito == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeEdito = SwitchableParameterItemBinding.bind(devModeEdito);

      id = R.id.devModeFacet;
      View devModeFacet = ViewBindings.findChildViewById(rootView, id);
      if (devModeFacet == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeFacet = SwitchableParameterItemBinding.bind(devModeFacet);

      id = R.id.devModePub;
      View devModePub = ViewBindings.findChildViewById(rootView, id);
      if (devModePub == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModePub = SwitchableParameterItemBinding.bind(devModePub);

      id = R.id.devModeReplica;
      View devModeReplica = ViewBindings.findChildViewById(rootView, id);
      if (devModeReplica == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeReplica = SwitchableParameterItemBinding.bind(devModeReplica);

      // Last row: if all six lookups and nested binds succeed, control reaches the constructor
      // below.
      id = R.id.devModeSSO;
      View devModeSSO = ViewBindings.findChildViewById(rootView, id);
      if (devModeSSO == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeSSO = SwitchableParameterItemBinding.bind(devModeSSO);

      // The root is cast only at this point. The six nested bindings are passed in the same order
      // as the lookups.
      return new DevmodeIdsFragmentBinding((ConstraintLayout) rootView, binding_devModeCSS,
          binding_devModeEdito, binding_devModeFacet, binding_devModePub, binding_devModeReplica,
          binding_devModeSSO);
    }
    // Reached only via break, where id is the row id whose lookup returned null. For example, it
    // is R.id.devModePub if the first three rows were found but the fourth was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
