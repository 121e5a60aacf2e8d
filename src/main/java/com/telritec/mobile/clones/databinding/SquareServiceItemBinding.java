/*
 * Gives typed access to the card, icon, title and baseline text of one square_service_item layout.
 * inflate creates the tree from the resource and passes its root to bind. bind looks up the four
 * children by id in the order baseline, card, icon, title. It constructs the holder only if all
 * four are found; otherwise it throws with the resource name of the first missing one. Because the
 * constructor is private, every instance has all four views set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class SquareServiceItemBinding implements ViewBinding {
  /**
   * Root of the item tree, typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView squareServiceBaseline;

  @NonNull
  public final CardView squareServiceCard;

  @NonNull
  public final ImageView squareServiceIcon;

  @NonNull
  public final TextView squareServiceTitle;

  private SquareServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView squareServiceBaseline, @NonNull CardView squareServiceCard,
      @NonNull ImageView squareServiceIcon, @NonNull TextView squareServiceTitle) {
    this.rootView = rootView;
    this.squareServiceBaseline = squareServiceBaseline;
    this.squareServiceCard = squareServiceCard;
    this.squareServiceIcon = squareServiceIcon;
    this.squareServiceTitle = squareServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // as the root is then added to it with addView. The returned binding still wraps the item
    // root, not the parent.
    View root = inflater.inflate(R.layout.square_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareServiceItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A miss breaks to the code below with id holding the failing lookup. For example, if only
    // squareServiceIcon is absent, the baseline and card are found first and the message names
    // squareServiceIcon.
    missingId: {
      id = R.id.squareServiceBaseline;
      TextView squareServiceBaseline = ViewBindings.findChildViewById(rootView, id);
      if (squareServiceBaseline == null) {
        break missingId;
      }

      id = R.id.squareServiceCard;
      CardView squareServiceCard = ViewBindings.findChildViewById(rootView, id);
      if (squareServiceCard == null) {
        break missingId;
      }

      id = R.id.squareServiceIcon;
      ImageView squareServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (squareServiceIcon == null) {
        break missingId;
      }

      id = R.id.squareServiceTitle;
      TextView squareServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareServiceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new SquareServiceItemBinding((ConstraintLayout) rootView, squareServiceBaseline,
          squareServiceCard, squareServiceIcon, squareServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
