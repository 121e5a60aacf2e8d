/*
 * Wraps the vertical_menu_section_item_root layout, whose root is a ComposeView with no required
 * children. inflate passes the inflated root to bind, which null-checks and casts it. Callers then
 * host Compose content through getRoot.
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
 * A view binding for the vertical menu section item root.
 *
 * @property rootView The root view of the vertical menu section item root
 */
public final class VerticalMenuSectionItemRootBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private VerticalMenuSectionItemRootBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuSectionItemRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuSectionItemRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params during inflation. Attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_menu_section_item_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuSectionItemRootBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so a null argument is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView fails this cast with ClassCastException.
    return new VerticalMenuSectionItemRootBinding((ComposeView) rootView);
  }
}
