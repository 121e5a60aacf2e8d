/*
 * Wraps the town_picker_activity_town_item layout, giving a selected-state icon and a title over a
 * ConstraintLayout root. inflate builds the row and passes it to bind. bind requires both
 * children, checking the icon before the title, and throws naming whichever id is absent first.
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

public final class TownPickerActivityTownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved before the title, so a row missing both views reports this id.
   */
  @NonNull
  public final ImageView townItemSelectedIcon;

  @NonNull
  public final TextView townItemTitle;

  private TownPickerActivityTownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView townItemSelectedIcon, @NonNull TextView townItemTitle) {
    this.rootView = rootView;
    this.townItemSelectedIcon = townItemSelectedIcon;
    this.townItemTitle = townItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TownPickerActivityTownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TownPickerActivityTownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so a row can be inflated for a list container and
    // attached later.
    View root = inflater.inflate(R.layout.town_picker_activity_town_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TownPickerActivityTownItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block through break means one lookup returned null; falling through it never
    // happens, because the block ends in a return.
    missingId: {
      id = R.id.townItemSelectedIcon;
      ImageView townItemSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (townItemSelectedIcon == null) {
        break missingId;
      }

      id = R.id.townItemTitle;
      TextView townItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (townItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is called on a view whose root is not a
      // ConstraintLayout.
      return new TownPickerActivityTownItemBinding((ConstraintLayout) rootView,
          townItemSelectedIcon, townItemTitle);
    }
    // Example: a layout lacking the title yields a message ending in the full resource name of
    // R.id.townItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
