/*
 * Binds the facet_video_live_item layout: a ConstraintLayout root holding a tag TextView, a title
 * TextView and a WebView. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up the three views in order and throws on the first one absent, so a returned binding
 * always has every field set.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetVideoLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facetVideoLiveItemTag;

  @NonNull
  public final TextView facetVideoLiveItemTitle;

  @NonNull
  public final WebView facetVideoLiveItemWebview;

  private FacetVideoLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facetVideoLiveItemTag, @NonNull TextView facetVideoLiveItemTitle,
      @NonNull WebView facetVideoLiveItemWebview) {
    this.rootView = rootView;
    this.facetVideoLiveItemTag = facetVideoLiveItemTag;
    this.facetVideoLiveItemTitle = facetVideoLiveItemTitle;
    this.facetVideoLiveItemWebview = facetVideoLiveItemWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetVideoLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetVideoLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the inflated layout and not parent, while parent
    // still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.facet_video_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetVideoLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a failed lookup breaks out with id naming that view.
    // For instance, if the tag is found but the title is missing, id is
    // R.id.facetVideoLiveItemTitle and the WebView lookup is skipped.
    missingId: {
      id = R.id.facetVideoLiveItemTag;
      TextView facetVideoLiveItemTag = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLiveItemTag == null) {
        break missingId;
      }

      id = R.id.facetVideoLiveItemTitle;
      TextView facetVideoLiveItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLiveItemTitle == null) {
        break missingId;
      }

      id = R.id.facetVideoLiveItemWebview;
      WebView facetVideoLiveItemWebview = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLiveItemWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FacetVideoLiveItemBinding((ConstraintLayout) rootView, facetVideoLiveItemTag,
          facetVideoLiveItemTitle, facetVideoLiveItemWebview);
    }
    // Only reached through a break; the message carries the full resource name of the first id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
