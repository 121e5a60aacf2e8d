/*
 * Wraps the video_details_panel_item_article layout, exposing its ImageView and title TextView as
 * fields. inflate inflates the layout and passes the root to bind. bind finds both children in
 * order and either builds the binding or throws naming the first view not found. The root must be
 * a ConstraintLayout because bind casts it.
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

/**
 * The view binding for the video details panel item article
 *
 * @property rootView The root view of the video details panel item article
 * @property videoDetailsPanelArticleImage The view for the video details panel article image
 * @property videoDetailsPanelArticleTitle The view for the video details panel article title
 */
public final class VideoDetailsPanelItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoDetailsPanelArticleImage;

  @NonNull
  public final TextView videoDetailsPanelArticleTitle;

  private VideoDetailsPanelItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoDetailsPanelArticleImage,
      @NonNull TextView videoDetailsPanelArticleTitle) {
    this.rootView = rootView;
    this.videoDetailsPanelArticleImage = videoDetailsPanelArticleImage;
    this.videoDetailsPanelArticleTitle = videoDetailsPanelArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsPanelItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsPanelItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater without attaching lets it compute layout params. The root
    // is added to parent only by the addView below when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.video_details_panel_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsPanelItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the title. With both missing, the first break leaves id at the
    // image ID, so the exception names only that view.
    missingId: {
      id = R.id.videoDetailsPanelArticleImage;
      ImageView videoDetailsPanelArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsPanelArticleImage == null) {
        break missingId;
      }

      id = R.id.videoDetailsPanelArticleTitle;
      TextView videoDetailsPanelArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsPanelArticleTitle == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new VideoDetailsPanelItemArticleBinding((ConstraintLayout) rootView,
          videoDetailsPanelArticleImage, videoDetailsPanelArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
