/*
 * Binds the two views of a single feature row, an icon and a label, under a ConstraintLayout root.
 * inflate loads the row layout and passes the root to bind, which finds both views by id and
 * builds the holder. A row missing either view makes bind throw instead of returning a partly
 * filled holder.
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

public final class ConnectionChoiceFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionChoiceFragmentFeatureItemIcon;

  @NonNull
  public final TextView connectionChoiceFragmentFeatureItemLabel;

  private ConnectionChoiceFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionChoiceFragmentFeatureItemIcon,
      @NonNull TextView connectionChoiceFragmentFeatureItemLabel) {
    this.rootView = rootView;
    this.connectionChoiceFragmentFeatureItemIcon = connectionChoiceFragmentFeatureItemIcon;
    this.connectionChoiceFragmentFeatureItemLabel = connectionChoiceFragmentFeatureItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionChoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionChoiceFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens in the addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.connection_choice_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionChoiceFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then label; if both are missing, id still holds the icon's id when
    // the block is left, so only the icon is reported.
    missingId: {
      id = R.id.connectionChoiceFragmentFeatureItemIcon;
      ImageView connectionChoiceFragmentFeatureItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentFeatureItemIcon == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentFeatureItemLabel;
      TextView connectionChoiceFragmentFeatureItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentFeatureItemLabel == null) {
        break missingId;
      }

      return new ConnectionChoiceFeatureItemBinding((ConstraintLayout) rootView,
          connectionChoiceFragmentFeatureItemIcon, connectionChoiceFragmentFeatureItemLabel);
    }
    // getResourceName turns the int id into its full name in package:id/entry form, so the message
    // shows the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
