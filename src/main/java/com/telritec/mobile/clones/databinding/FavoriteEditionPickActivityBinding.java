/*
 * Turns R.layout.favorite_edition_pick_activity into typed references to its views. inflate builds
 * the view tree and hands its root to bind, which finds five required child views by id and stores
 * them, with the root, in one immutable instance. Lookups run in a fixed order and stop at the
 * first id that is not found, so any binding that is returned has every field set.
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

public final class FavoriteEditionPickActivityBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favoriteEditionPickActivityIcon;

  @NonNull
  public final TextView favoriteEditionPickActivityInfo;

  @NonNull
  public final TextView favoriteEditionPickActivityLater;

  @NonNull
  public final Button favoriteEditionPickActivityNext;

  @NonNull
  public final RecyclerView favoriteEditionPickActivityRecyclerView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private FavoriteEditionPickActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoriteEditionPickActivityIcon,
      @NonNull TextView favoriteEditionPickActivityInfo,
      @NonNull TextView favoriteEditionPickActivityLater,
      @NonNull Button favoriteEditionPickActivityNext,
      @NonNull RecyclerView favoriteEditionPickActivityRecyclerView) {
    this.rootView = rootView;
    this.favoriteEditionPickActivityIcon = favoriteEditionPickActivityIcon;
    this.favoriteEditionPickActivityInfo = favoriteEditionPickActivityInfo;
    this.favoriteEditionPickActivityLater = favoriteEditionPickActivityLater;
    this.favoriteEditionPickActivityNext = favoriteEditionPickActivityNext;
    this.favoriteEditionPickActivityRecyclerView = favoriteEditionPickActivityRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEditionPickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEditionPickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params. Attaching is done by
    // hand below so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.favorite_edition_pick_activity, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEditionPickActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the first missing view. For
      // example, if the icon is found but the info text is not, the message ends with the resource
      // name of favoriteEditionPickActivityInfo.
      id = R.id.favoriteEditionPickActivityIcon;
      ImageView favoriteEditionPickActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEditionPickActivityIcon == null) {
        break missingId;
      }

      id = R.id.favoriteEditionPickActivityInfo;
      TextView favoriteEditionPickActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEditionPickActivityInfo == null) {
        break missingId;
      }

      id = R.id.favoriteEditionPickActivityLater;
      TextView favoriteEditionPickActivityLater = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEditionPickActivityLater == null) {
        break missingId;
      }

      id = R.id.favoriteEditionPickActivityNext;
      Button favoriteEditionPickActivityNext = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEditionPickActivityNext == null) {
        break missingId;
      }

      id = R.id.favoriteEditionPickActivityRecyclerView;
      RecyclerView favoriteEditionPickActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEditionPickActivityRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all five
      // views have been found.
      return new FavoriteEditionPickActivityBinding((ConstraintLayout) rootView,
          favoriteEditionPickActivityIcon, favoriteEditionPickActivityInfo,
          favoriteEditionPickActivityLater, favoriteEditionPickActivityNext,
          favoriteEditionPickActivityRecyclerView);
    }
    // Reached only through a break, and getResourceName gives the full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
