/*
 * Wraps the vertical_menu_section_item_branch layout, whose root is itself a ComposeView and has
 * no child views to look up. inflate hands the inflated root to bind, which null-checks and casts
 * it, so callers set Compose content on getRoot.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;

/**
 * A view binding for the vertical menu section item branch.
 *
 * @property rootView The root view of the vertical menu section item branch
 */
public final class VerticalMenuSectionItemBranchBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private VerticalMenuSectionItemBranchBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuSectionItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSectionItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params here. The root is attached by the next step
    // only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vertical_menu_section_item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSectionItemBranchBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so a null argument is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new VerticalMenuSectionItemBranchBinding((ComposeView) rootView);
  }
}
