/*
 * Wraps the video_details_fragment layout: an ad FrameLayout, two TextViews, a WebView and an
 * embedded panel, all under a NestedScrollView root. Both inflate overloads end in bind, which
 * looks up the five required children in a fixed order. The panel child is not exposed as a plain
 * view. bind wraps it with VideoDetailsPanelItemBinding.bind, so its own list and title are
 * checked and reachable through the videoDetailsFragmentPanel field. Any absent view aborts
 * binding with a NullPointerException naming it.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * The view binding for the video details fragment
 *
 * @property rootView The root view of the video details fragment
 * @property videoDetailsFragmentAd The view for the video details ad
 * @property videoDetailsFragmentChapo The view for the video details chapo
 * @property videoDetailsFragmentPanel The view for the video details panel
 * @property videoDetailsFragmentTitle The view for the video details title
 * @property videoDetailsFragmentWebView The view for the video details webview
 */
public final class VideoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout videoDetailsFragmentAd;

  @NonNull
  public final TextView videoDetailsFragmentChapo;

  /**
   * A binding for a sub-layout rather than a view; its getRoot is the view found under the
   * videoDetailsFragmentPanel ID.
   */
  @NonNull
  public final VideoDetailsPanelItemBinding videoDetailsFragmentPanel;

  @NonNull
  public final TextView videoDetailsFragmentTitle;

  @NonNull
  public final WebView videoDetailsFragmentWebView;

  private VideoDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout videoDetailsFragmentAd, @NonNull TextView videoDetailsFragmentChapo,
      @NonNull VideoDetailsPanelItemBinding videoDetailsFragmentPanel,
      @NonNull TextView videoDetailsFragmentTitle, @NonNull WebView videoDetailsFragmentWebView) {
    this.rootView = rootView;
    this.videoDetailsFragmentAd = videoDetailsFragmentAd;
    this.videoDetailsFragmentChapo = videoDetailsFragmentChapo;
    this.videoDetailsFragmentPanel = videoDetailsFragmentPanel;
    this.videoDetailsFragmentTitle = videoDetailsFragmentTitle;
    this.videoDetailsFragmentWebView = videoDetailsFragmentWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if passed, supplies layout params. Attachment happens through addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ad, chapo, panel, title, then web view. A break leaves id on the failed lookup,
    // so the message names the first missing view in that order.
    missingId: {
      id = R.id.videoDetailsFragmentAd;
      FrameLayout videoDetailsFragmentAd = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsFragmentAd == null) {
        break missingId;
      }

      id = R.id.videoDetailsFragmentChapo;
      TextView videoDetailsFragmentChapo = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsFragmentChapo == null) {
        break missingId;
      }

      id = R.id.videoDetailsFragmentPanel;
      View videoDetailsFragmentPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsFragmentPanel == null) {
        break missingId;
      }
      // The nested bind runs before the title and web view are looked up. A panel missing its list
      // therefore throws from VideoDetailsPanelItemBinding with that inner ID, even when the title
      // or web view are also absent.
      VideoDetailsPanelItemBinding binding_videoDetailsFragmentPanel = VideoDetailsPanelItemBinding.bind(videoDetailsFragmentPanel);

      id = R.id.videoDetailsFragmentTitle;
      TextView videoDetailsFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsFragmentTitle == null) {
        break missingId;
      }

      id = R.id.videoDetailsFragmentWebView;
      WebView videoDetailsFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsFragmentWebView == null) {
        break missingId;
      }

      return new VideoDetailsFragmentBinding((NestedScrollView) rootView, videoDetailsFragmentAd,
          videoDetailsFragmentChapo, binding_videoDetailsFragmentPanel, videoDetailsFragmentTitle,
          videoDetailsFragmentWebView);
    }
    // getResourceName converts the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
