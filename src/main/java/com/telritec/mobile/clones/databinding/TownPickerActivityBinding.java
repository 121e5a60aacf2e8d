/*
 * Wraps the town_picker_activity layout, exposing its ten named views as typed final fields under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves the ten
 * ids one after another, stopping at the first that is absent. Callers therefore get either a
 * binding where every field is non-null or a NullPointerException naming the missing id. The
 * binding only holds references; all behaviour of the views is set up by whoever receives it.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is assigned once in the constructor, so holders can cache a binding and read
 * its views repeatedly without further lookups.
 */
public final class TownPickerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton townPickerActivityChangeEdition;

  @NonNull
  public final View townPickerActivityDivider;

  @NonNull
  public final TextView townPickerActivityEditionName;

  @NonNull
  public final ImageView townPickerActivityEditionStartIcon;

  @NonNull
  public final TextView townPickerActivityEditionTitle;

  @NonNull
  public final RecyclerView townPickerActivityList;

  /**
   * Holds the TextInputLayout container, not its text field; the editable text has to be reached
   * through the container, for example via getEditText.
   */
  @NonNull
  public final TextInputLayout townPickerActivitySearchLayout;

  /**
   * Typed as a plain Button, unlike the change-edition MaterialButton, so only Button methods are
   * available without a cast.
   */
  @NonNull
  public final Button townPickerActivitySubmit;

  @NonNull
  public final TextView townPickerActivityTitle;

  @NonNull
  public final ImageView townPickerActivityTownIcon;

  /**
   * Argument order must match the call in bind exactly, since several parameters share a type and
   * a swap would still compile.
   */
  private TownPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton townPickerActivityChangeEdition,
      @NonNull View townPickerActivityDivider, @NonNull TextView townPickerActivityEditionName,
      @NonNull ImageView townPickerActivityEditionStartIcon,
      @NonNull TextView townPickerActivityEditionTitle,
      @NonNull RecyclerView townPickerActivityList,
      @NonNull TextInputLayout townPickerActivitySearchLayout,
      @NonNull Button townPickerActivitySubmit, @NonNull TextView townPickerActivityTitle,
      @NonNull ImageView townPickerActivityTownIcon) {
    this.rootView = rootView;
    this.townPickerActivityChangeEdition = townPickerActivityChangeEdition;
    this.townPickerActivityDivider = townPickerActivityDivider;
    this.townPickerActivityEditionName = townPickerActivityEditionName;
    this.townPickerActivityEditionStartIcon = townPickerActivityEditionStartIcon;
    this.townPickerActivityEditionTitle = townPickerActivityEditionTitle;
    this.townPickerActivityList = townPickerActivityList;
    this.townPickerActivitySearchLayout = townPickerActivitySearchLayout;
    this.townPickerActivitySubmit = townPickerActivitySubmit;
    this.townPickerActivityTitle = townPickerActivityTitle;
    this.townPickerActivityTownIcon = townPickerActivityTownIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TownPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TownPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitting that container; the root is
    // not attached at this point.
    View root = inflater.inflate(R.layout.town_picker_activity, parent, false);
    // With attachToParent true and parent null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TownPickerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, so when several views are missing, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.townPickerActivityChangeEdition;
      // findChildViewById infers its return type from this variable. If the id belongs to a view
      // of another class, the assignment throws ClassCastException rather than taking the null
      // branch.
      MaterialButton townPickerActivityChangeEdition = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityChangeEdition == null) {
        break missingId;
      }

      id = R.id.townPickerActivityDivider;
      View townPickerActivityDivider = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityDivider == null) {
        break missingId;
      }

      id = R.id.townPickerActivityEditionName;
      TextView townPickerActivityEditionName = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityEditionName == null) {
        break missingId;
      }

      id = R.id.townPickerActivityEditionStartIcon;
      ImageView townPickerActivityEditionStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityEditionStartIcon == null) {
        break missingId;
      }

      id = R.id.townPickerActivityEditionTitle;
      TextView townPickerActivityEditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityEditionTitle == null) {
        break missingId;
      }

      id = R.id.townPickerActivityList;
      RecyclerView townPickerActivityList = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityList == null) {
        break missingId;
      }

      // A missing search layout is reported the same way as any other view; there is no optional
      // view in this layout.
      id = R.id.townPickerActivitySearchLayout;
      TextInputLayout townPickerActivitySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivitySearchLayout == null) {
        break missingId;
      }

      id = R.id.townPickerActivitySubmit;
      Button townPickerActivitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivitySubmit == null) {
        break missingId;
      }

      id = R.id.townPickerActivityTitle;
      TextView townPickerActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityTitle == null) {
        break missingId;
      }

      id = R.id.townPickerActivityTownIcon;
      ImageView townPickerActivityTownIcon = ViewBindings.findChildViewById(rootView, id);
      if (townPickerActivityTownIcon == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The root cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new TownPickerActivityBinding((ConstraintLayout) rootView,
          townPickerActivityChangeEdition, townPickerActivityDivider,
          townPickerActivityEditionName, townPickerActivityEditionStartIcon,
          townPickerActivityEditionTitle, townPickerActivityList, townPickerActivitySearchLayout,
          townPickerActivitySubmit, townPickerActivityTitle, townPickerActivityTownIcon);
    }
    // id still holds the id from the failed step; for example, a missing list gives the full
    // resource name of R.id.townPickerActivityList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
