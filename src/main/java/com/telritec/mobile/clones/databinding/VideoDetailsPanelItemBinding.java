/*
 * Wraps the video_details_panel_item layout, exposing its RecyclerView list and title TextView. It
 * is built either through its own inflate overloads or by bind on a view found inside another
 * layout, as VideoDetailsFragmentBinding does for its panel. bind checks the list, then the title,
 * and throws naming the first missing one. The root must be a ConstraintLayout.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * The view binding for the video details panel item
 *
 * @property rootView The root view of the video details panel item
 * @property videoDetailsPanelList The view for the video details panel list
 * @property videoDetailsPanelTitle The view for the video details panel title
 */
public final class VideoDetailsPanelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView videoDetailsPanelList;

  @NonNull
  public final TextView videoDetailsPanelTitle;

  private VideoDetailsPanelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView videoDetailsPanelList, @NonNull TextView videoDetailsPanelTitle) {
    this.rootView = rootView;
    this.videoDetailsPanelList = videoDetailsPanelList;
    this.videoDetailsPanelTitle = videoDetailsPanelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given. The actual attachment is the addView below, run
    // only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_details_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsPanelItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. A layout missing only the title reaches the throw
    // with id equal to R.id.videoDetailsPanelTitle.
    missingId: {
      id = R.id.videoDetailsPanelList;
      RecyclerView videoDetailsPanelList = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsPanelList == null) {
        break missingId;
      }

      id = R.id.videoDetailsPanelTitle;
      TextView videoDetailsPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsPanelTitle == null) {
        break missingId;
      }

      return new VideoDetailsPanelItemBinding((ConstraintLayout) rootView, videoDetailsPanelList,
          videoDetailsPanelTitle);
    }
    // The resource name of id makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
