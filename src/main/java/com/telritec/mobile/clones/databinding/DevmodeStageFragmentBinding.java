/*
 * Binds the devmode_stage_fragment layout: a ConstraintLayout root with seven included switchable
 * rows and one info text. bind looks up each row by id and binds it at once through
 * SwitchableParameterItemBinding.bind, then finds the text view and passes all eight results to
 * the private constructor. Any missing id stops the sequence and is reported through a
 * NullPointerException carrying that id's resource name. Errors raised by the nested binds
 * propagate as they are. The row ids match those in DevmodeIdsFragmentBinding, with
 * devModeRemoteConfig added.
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

public final class DevmodeStageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchableParameterItemBinding devModeCSS;

  @NonNull
  public final SwitchableParameterItemBinding devModeEdito;

  @NonNull
  public final SwitchableParameterItemBinding devModeFacet;

  @NonNull
  public final SwitchableParameterItemBinding devModePub;

  /**
   * Present here but not in DevmodeIdsFragmentBinding; it is bound the same way as the other six
   * rows.
   */
  @NonNull
  public final SwitchableParameterItemBinding devModeRemoteConfig;

  @NonNull
  public final SwitchableParameterItemBinding devModeReplica;

  @NonNull
  public final SwitchableParameterItemBinding devModeSSO;

  /**
   * A plain TextView, found directly rather than through a nested binding.
   */
  @NonNull
  public final TextView textviewInfo;

  /**
   * Parameters follow the lookup order in bind: seven nested bindings, then the text view.
   */
  private DevmodeStageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchableParameterItemBinding devModeCSS,
      @NonNull SwitchableParameterItemBinding devModeEdito,
      @NonNull SwitchableParameterItemBinding devModeFacet,
      @NonNull SwitchableParameterItemBinding devModePub,
      @NonNull SwitchableParameterItemBinding devModeRemoteConfig,
      @NonNull SwitchableParameterItemBinding devModeReplica,
      @NonNull SwitchableParameterItemBinding devModeSSO, @NonNull TextView textviewInfo) {
    this.rootView = rootView;
    this.devModeCSS = devModeCSS;
    this.devModeEdito = devModeEdito;
    this.devModeFacet = devModeFacet;
    this.devModePub = devModePub;
    this.devModeRemoteConfig = devModeRemoteConfig;
    this.devModeReplica = devModeReplica;
    this.devModeSSO = devModeSSO;
    this.textviewInfo = textviewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevmodeStageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevmodeStageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devmode_stage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevmodeStageFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the missing view.
    int id;
    missingId: {
      // Rows are searched in this order: CSS, Edito, Facet, Pub, RemoteConfig, Replica, SSO, then
      // textviewInfo. Only the first missing one is reported.
      id = R.id.devModeCSS;
      View devModeCSS = ViewBindings.findChildViewById(rootView, id);
      if (devModeCSS == null) {
        break missingId;
      }
      // A nested bind failure propagates from here, before any later row is searched.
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

      // Searched between Pub and Replica, so if both RemoteConfig and SSO are missing the error
      // names devModeRemoteConfig.
      id = R.id.devModeRemoteConfig;
      View devModeRemoteConfig = ViewBindings.findChildViewById(rootView, id);
      if (devModeRemoteConfig == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeRemoteConfig = SwitchableParameterItemBinding.bind(devModeRemoteConfig);

      id = R.id.devModeReplica;
      View devModeReplica = ViewBindings.findChildViewById(rootView, id);
      if (devModeReplica == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeReplica = SwitchableParameterItemBinding.bind(devModeReplica);

      id = R.id.devModeSSO;
      View devModeSSO = ViewBindings.findChildViewById(rootView, id);
      if (devModeSSO == null) {
        break missingId;
      }
      SwitchableParameterItemBinding binding_devModeSSO = SwitchableParameterItemBinding.bind(devModeSSO);

      // Last lookup; it has no nested binding because the view is used directly.
      id = R.id.textviewInfo;
      TextView textviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and nested bind has succeeded.
      return new DevmodeStageFragmentBinding((ConstraintLayout) rootView, binding_devModeCSS,
          binding_devModeEdito, binding_devModeFacet, binding_devModePub,
          binding_devModeRemoteConfig, binding_devModeReplica, binding_devModeSSO, textviewInfo);
    }
    // Example: with all seven rows present but textviewInfo absent, id is R.id.textviewInfo and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
