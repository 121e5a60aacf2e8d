/*
 * Wraps the vertical_menu_section_header_item layout: a ConstraintLayout with an icon and a label.
 * inflate creates the tree and passes it to bind. bind looks up the icon and then the label, and
 * returns a binding only when both are present. A missing view produces a NullPointerException
 * whose message holds that view's resource name.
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

public final class VerticalMenuSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved before the label, so a layout without either view reports this id.
   */
  @NonNull
  public final ImageView verticalMenuSectionHeaderItemIcon;

  @NonNull
  public final TextView verticalMenuSectionHeaderItemLabel;

  private VerticalMenuSectionHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView verticalMenuSectionHeaderItemIcon,
      @NonNull TextView verticalMenuSectionHeaderItemLabel) {
    this.rootView = rootView;
    this.verticalMenuSectionHeaderItemIcon = verticalMenuSectionHeaderItemIcon;
    this.verticalMenuSectionHeaderItemLabel = verticalMenuSectionHeaderItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root suitable layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.vertical_menu_section_header_item, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming the failed view; the block itself always ends
    // in a return when both views exist.
    missingId: {
      id = R.id.verticalMenuSectionHeaderItemIcon;
      // The result type comes from this variable, so an id on a view that is not an ImageView
      // throws ClassCastException instead of taking the null branch.
      ImageView verticalMenuSectionHeaderItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuSectionHeaderItemIcon == null) {
        break missingId;
      }

      id = R.id.verticalMenuSectionHeaderItemLabel;
      TextView verticalMenuSectionHeaderItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuSectionHeaderItemLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new VerticalMenuSectionHeaderItemBinding((ConstraintLayout) rootView,
          verticalMenuSectionHeaderItemIcon, verticalMenuSectionHeaderItemLabel);
    }
    // Example: without the label, id is R.id.verticalMenuSectionHeaderItemLabel, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
