/*
 * Wraps the vertical_menu_header_item layout, a ConstraintLayout holding a logo image and a name
 * text. inflate builds the tree and passes it to bind. bind finds the logo and then the name by
 * id, and returns a binding only if both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class VerticalMenuHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so when both children are absent, the error names this id.
   */
  @NonNull
  public final ImageView verticalMenuHeaderLogo;

  @NonNull
  public final TextView verticalMenuHeaderName;

  private VerticalMenuHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView verticalMenuHeaderLogo, @NonNull TextView verticalMenuHeaderName) {
    this.rootView = rootView;
    this.verticalMenuHeaderLogo = verticalMenuHeaderLogo;
    this.verticalMenuHeaderName = verticalMenuHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root matching layout params while leaving it detached.
    View root = inflater.inflate(R.layout.vertical_menu_header_item, parent, false);
    // Calling with attachToParent true and a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMenuHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id set to the id just tried; only a full set of views
    // reaches the constructor.
    missingId: {
      id = R.id.verticalMenuHeaderLogo;
      // The type is inferred from this variable, so an id bound to a non-ImageView throws
      // ClassCastException rather than counting as missing.
      ImageView verticalMenuHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuHeaderLogo == null) {
        break missingId;
      }

      id = R.id.verticalMenuHeaderName;
      TextView verticalMenuHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuHeaderName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new VerticalMenuHeaderItemBinding((ConstraintLayout) rootView, verticalMenuHeaderLogo,
          verticalMenuHeaderName);
    }
    // Example: a header without its name view yields a message ending in the full resource name of
    // R.id.verticalMenuHeaderName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
