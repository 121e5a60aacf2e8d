/*
 * Wraps the vertical_menu_section_item layout so callers reach its LinearLayout list through a
 * field instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up the required child and builds the binding. bind can also be called
 * directly on a view inflated elsewhere. The root must be a ConstraintLayout, since bind casts it.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * A view binding for the vertical menu section item.
 *
 * @property rootView The root view of the vertical menu section item
 * @property verticalMenuSectionItemList The view for the vertical menu section item list
 */
public final class VerticalMenuSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout verticalMenuSectionItemList;

  private VerticalMenuSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout verticalMenuSectionItemList) {
    this.rootView = rootView;
    this.verticalMenuSectionItemList = verticalMenuSectionItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach false lets it build layout params from the parent.
   * The explicit addView below attaches the root only when asked, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static VerticalMenuSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_menu_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.verticalMenuSectionItemList;
      LinearLayout verticalMenuSectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuSectionItemList == null) {
        break missingId;
      }

      return new VerticalMenuSectionItemBinding((ConstraintLayout) rootView,
          verticalMenuSectionItemList);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
