/*
 * Binds the image_item layout: a ConstraintLayout root holding one required ComposeView. The
 * inflate overloads inflate the layout and call bind, which finds the ComposeView once and stores
 * it in a final field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView imageWidgetCompose;

  private ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView imageWidgetCompose) {
    this.rootView = rootView;
    this.imageWidgetCompose = imageWidgetCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the inflated layout rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name imageWidgetCompose comes from the snake-case id image_widget_compose, and
      // the failure message uses the id's form.
      id = R.id.image_widget_compose;
      ComposeView imageWidgetCompose = ViewBindings.findChildViewById(rootView, id);
      if (imageWidgetCompose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ImageItemBinding((ConstraintLayout) rootView, imageWidgetCompose);
    }
    // Reached only when the ComposeView was not found; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
