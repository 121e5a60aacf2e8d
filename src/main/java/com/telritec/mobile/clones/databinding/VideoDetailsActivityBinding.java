/*
 * Wraps the video_details_activity layout, exposing the nav bar FragmentContainerView and the
 * ViewPager2 as fields. Both inflate overloads feed bind, which finds the two required children in
 * order and throws naming the first one absent. The root must be a CoordinatorLayout, since bind
 * casts it before returning the binding.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telritec.mobile.clones.R;

/**
 * The view binding for the video details activity
 *
 * @property rootView The root view of the video details activity
 * @property videoDetailsActivityNavBar The view for the video details activity navigation bar
 * @property videoDetailsActivityViewPager2 The view for the video details activity view pager
 */
public final class VideoDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding only references this container; it adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView videoDetailsActivityNavBar;

  @NonNull
  public final ViewPager2 videoDetailsActivityViewPager2;

  private VideoDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView videoDetailsActivityNavBar,
      @NonNull ViewPager2 videoDetailsActivityViewPager2) {
    this.rootView = rootView;
    this.videoDetailsActivityNavBar = videoDetailsActivityNavBar;
    this.videoDetailsActivityViewPager2 = videoDetailsActivityViewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it. The root
    // joins parent only through the explicit addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, with id left on the ID that
    // failed. For example, a layout lacking only the ViewPager2 reaches the throw with id equal to
    // R.id.videoDetailsActivityViewPager2.
    missingId: {
      id = R.id.videoDetailsActivityNavBar;
      FragmentContainerView videoDetailsActivityNavBar = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsActivityNavBar == null) {
        break missingId;
      }

      id = R.id.videoDetailsActivityViewPager2;
      ViewPager2 videoDetailsActivityViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsActivityViewPager2 == null) {
        break missingId;
      }

      return new VideoDetailsActivityBinding((CoordinatorLayout) rootView,
          videoDetailsActivityNavBar, videoDetailsActivityViewPager2);
    }
    // Resolving the name makes the message readable. getResourceName itself throws if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
