/*
 * Binds the full_width_service_item layout: a CardView root holding a baseline TextView, an icon
 * ImageView and a title TextView. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three views in order and builds the binding only when all are found, so
 * no public field is left null.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FullWidthServiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fullWidthServiceBaseline;

  @NonNull
  public final ImageView fullWidthServiceIcon;

  @NonNull
  public final TextView fullWidthServiceTitle;

  private FullWidthServiceItemBinding(@NonNull CardView rootView,
      @NonNull TextView fullWidthServiceBaseline, @NonNull ImageView fullWidthServiceIcon,
      @NonNull TextView fullWidthServiceTitle) {
    this.rootView = rootView;
    this.fullWidthServiceBaseline = fullWidthServiceBaseline;
    this.fullWidthServiceIcon = fullWidthServiceIcon;
    this.fullWidthServiceTitle = fullWidthServiceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullWidthServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullWidthServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the CardView rather than parent, while parent
    // still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.full_width_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullWidthServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a null result breaks out with id naming that
    // view. If the baseline and icon exist but the title does not, id ends as
    // R.id.fullWidthServiceTitle.
    missingId: {
      id = R.id.fullWidthServiceBaseline;
      TextView fullWidthServiceBaseline = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthServiceBaseline == null) {
        break missingId;
      }

      id = R.id.fullWidthServiceIcon;
      ImageView fullWidthServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthServiceIcon == null) {
        break missingId;
      }

      id = R.id.fullWidthServiceTitle;
      TextView fullWidthServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthServiceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CardView.
      return new FullWidthServiceItemBinding((CardView) rootView, fullWidthServiceBaseline,
          fullWidthServiceIcon, fullWidthServiceTitle);
    }
    // Reached only after a break; the message carries the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
