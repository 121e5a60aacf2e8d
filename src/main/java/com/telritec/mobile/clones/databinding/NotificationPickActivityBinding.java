/*
 * Binds R.layout.notification_pick_activity. inflate produces the view tree and bind resolves ten
 * required ids under its root in a fixed order, then stores them as typed final fields. Four of
 * those ids belong to a switchable row: a divider, a switch, a title and an end icon. They are
 * looked up from the same root as the rest, so each must occur under it for bind to succeed. Any
 * id that is not found stops the process with a NullPointerException that names it, so every field
 * of a returned binding is non-null.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class NotificationPickActivityBinding implements ViewBinding {
  /**
   * Root of the tree; only getRoot exposes it, typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationPickActivityFinish;

  @NonNull
  public final ImageView notificationPickActivityIcon;

  @NonNull
  public final TextView notificationPickActivityInfo;

  @NonNull
  public final TextView notificationPickActivityLater;

  @NonNull
  public final RecyclerView notificationPickActivityRecyclerView;

  /**
   * A ConstraintLayout inside the root, stored separately from rootView.
   */
  @NonNull
  public final ConstraintLayout notificationPickActivitySwitchAll;

  /**
   * Typed as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View parameterSwitchableItemDivider;

  /**
   * A Material switch widget, looked up by id like the other views.
   */
  @NonNull
  public final SwitchMaterial parameterSwitchableItemSwitch;

  @NonNull
  public final TextView parameterSwitchableItemTitle;

  @NonNull
  public final ImageView parametersSwitchableItemEndIcon;

  /**
   * Private; bind calls it with ten views, each already checked for null.
   */
  private NotificationPickActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationPickActivityFinish, @NonNull ImageView notificationPickActivityIcon,
      @NonNull TextView notificationPickActivityInfo, @NonNull TextView notificationPickActivityLater,
      @NonNull RecyclerView notificationPickActivityRecyclerView,
      @NonNull ConstraintLayout notificationPickActivitySwitchAll,
      @NonNull View parameterSwitchableItemDivider,
      @NonNull SwitchMaterial parameterSwitchableItemSwitch,
      @NonNull TextView parameterSwitchableItemTitle,
      @NonNull ImageView parametersSwitchableItemEndIcon) {
    this.rootView = rootView;
    this.notificationPickActivityFinish = notificationPickActivityFinish;
    this.notificationPickActivityIcon = notificationPickActivityIcon;
    this.notificationPickActivityInfo = notificationPickActivityInfo;
    this.notificationPickActivityLater = notificationPickActivityLater;
    this.notificationPickActivityRecyclerView = notificationPickActivityRecyclerView;
    this.notificationPickActivitySwitchAll = notificationPickActivitySwitchAll;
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

  @NonNull
  public static NotificationPickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the view, so the call returns the new root, which bind
    // needs, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.notification_pick_activity, parent, false);
    // Requires a non-null parent when true; a null parent with true throws a NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPickActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step assigns id before its lookup and breaks on null. Lookups after a break never
      // run, so only the first gap is reported. For example, if the first six views exist but the
      // divider does not, the seventh step breaks and the error names
      // parameterSwitchableItemDivider.
      id = R.id.notificationPickActivityFinish;
      Button notificationPickActivityFinish = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivityFinish == null) {
        break missingId;
      }

      id = R.id.notificationPickActivityIcon;
      ImageView notificationPickActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivityIcon == null) {
        break missingId;
      }

      id = R.id.notificationPickActivityInfo;
      TextView notificationPickActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivityInfo == null) {
        break missingId;
      }

      id = R.id.notificationPickActivityLater;
      TextView notificationPickActivityLater = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivityLater == null) {
        break missingId;
      }

      id = R.id.notificationPickActivityRecyclerView;
      RecyclerView notificationPickActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationPickActivitySwitchAll;
      ConstraintLayout notificationPickActivitySwitchAll = ViewBindings.findChildViewById(rootView, id);
      if (notificationPickActivitySwitchAll == null) {
        break missingId;
      }

      id = R.id.parameterSwitchableItemDivider;
      // Looked up without a type-specific cast, which matches the View-typed field.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new NotificationPickActivityBinding((ConstraintLayout) rootView,
          notificationPickActivityFinish, notificationPickActivityIcon, notificationPickActivityInfo,
          notificationPickActivityLater, notificationPickActivityRecyclerView,
          notificationPickActivitySwitchAll, parameterSwitchableItemDivider,
          parameterSwitchableItemSwitch, parameterSwitchableItemTitle,
          parametersSwitchableItemEndIcon);
    }
    // Reached only after a break. getResourceName turns the last id tried into its full name in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
