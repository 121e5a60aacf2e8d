/*
 * Binds the parameters_navigation_item row layout, a label and a start icon inside a
 * ConstraintLayout root, and turns a missing child into an exception that names it. Other bindings
 * can call bind on an included copy of this row, so one row layout can serve several screens.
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

public final class ParametersNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parametersNavigationItemLabel;

  /**
   * The start icon is typed as plain View, so any view class under that id is accepted, and
   * callers get no image-specific API from it.
   */
  @NonNull
  public final View parametersNavigationItemStartIcon;

  private ParametersNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parametersNavigationItemLabel, @NonNull View parametersNavigationItemStartIcon) {
    this.rootView = rootView;
    this.parametersNavigationItemLabel = parametersNavigationItemLabel;
    this.parametersNavigationItemStartIcon = parametersNavigationItemStartIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because the view is attached by addView
    // below and not by the inflater.
    View root = inflater.inflate(R.layout.parameters_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersNavigationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is searched first, so if both children are missing, the exception names the label.
    missingId: {
      id = R.id.parametersNavigationItemLabel;
      TextView parametersNavigationItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (parametersNavigationItemLabel == null) {
        break missingId;
      }

      id = R.id.parametersNavigationItemStartIcon;
      View parametersNavigationItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (parametersNavigationItemStartIcon == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; a nesting binding that calls bind
      // here passes the included view as that root.
      return new ParametersNavigationItemBinding((ConstraintLayout) rootView,
          parametersNavigationItemLabel, parametersNavigationItemStartIcon);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
