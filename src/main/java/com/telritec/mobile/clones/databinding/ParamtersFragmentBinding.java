/*
 * Binds the paramters_fragment layout: a list, a version text view, and an included navigation
 * row. The included row is wrapped in its own ParametersNavigationItemBinding, so its label and
 * icon are reached through devModeItem. bind finds the row, binds it straight away, then looks up
 * the list and the version text view, and throws on the first missing view.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ParamtersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding, not a View; the row's own root is reached with
   * devModeItem.getRoot().
   */
  @NonNull
  public final ParametersNavigationItemBinding devModeItem;

  @NonNull
  public final RecyclerView parametersFragmentRecyclerView;

  @NonNull
  public final AppCompatTextView versionTextview;

  private ParamtersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParametersNavigationItemBinding devModeItem,
      @NonNull RecyclerView parametersFragmentRecyclerView,
      @NonNull AppCompatTextView versionTextview) {
    this.rootView = rootView;
    this.devModeItem = devModeItem;
    this.parametersFragmentRecyclerView = parametersFragmentRecyclerView;
    this.versionTextview = versionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamtersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamtersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching happens below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.paramters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamtersFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.devModeItem;
      View devModeItem = ViewBindings.findChildViewById(rootView, id);
      if (devModeItem == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups and throws its own exception; for example,
      // if the row exists but its label is missing, the message names
      // parametersNavigationItemLabel, not devModeItem, and the list is never searched.
      ParametersNavigationItemBinding binding_devModeItem = ParametersNavigationItemBinding.bind(devModeItem);

      id = R.id.parametersFragmentRecyclerView;
      RecyclerView parametersFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parametersFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.versionTextview;
      AppCompatTextView versionTextview = ViewBindings.findChildViewById(rootView, id);
      if (versionTextview == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the raw row view found under
      // R.id.devModeItem.
      return new ParamtersFragmentBinding((ConstraintLayout) rootView, binding_devModeItem,
          parametersFragmentRecyclerView, versionTextview);
    }
    // Only misses from this method's own lookups reach this point; misses inside the nested row
    // are thrown by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
