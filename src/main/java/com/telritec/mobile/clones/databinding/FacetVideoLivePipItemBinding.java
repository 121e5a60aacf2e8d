/*
 * Binds the facet_video_live_pip_item layout: a ConstraintLayout root holding a close ImageView, a
 * Guideline, a tag TextView and a WebView. The inflate overloads inflate the layout and call bind.
 * bind looks up the four children in a fixed order and stops at the first one missing, so the
 * constructor only ever receives views that were all found.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetVideoLivePipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facetVideoLivePipItemClose;

  @NonNull
  public final Guideline facetVideoLivePipItemGuideline;

  @NonNull
  public final TextView facetVideoLivePipItemTag;

  @NonNull
  public final WebView facetVideoLivePipItemWebview;

  private FacetVideoLivePipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facetVideoLivePipItemClose,
      @NonNull Guideline facetVideoLivePipItemGuideline, @NonNull TextView facetVideoLivePipItemTag,
      @NonNull WebView facetVideoLivePipItemWebview) {
    this.rootView = rootView;
    this.facetVideoLivePipItemClose = facetVideoLivePipItemClose;
    this.facetVideoLivePipItemGuideline = facetVideoLivePipItemGuideline;
    this.facetVideoLivePipItemTag = facetVideoLivePipItemTag;
    this.facetVideoLivePipItemWebview = facetVideoLivePipItemWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetVideoLivePipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetVideoLivePipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's top view rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.facet_video_live_pip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetVideoLivePipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was not found.
    // If the close button and guideline exist but the tag does not, id is
    // R.id.facetVideoLivePipItemTag and the WebView is never searched for.
    missingId: {
      id = R.id.facetVideoLivePipItemClose;
      ImageView facetVideoLivePipItemClose = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLivePipItemClose == null) {
        break missingId;
      }

      id = R.id.facetVideoLivePipItemGuideline;
      Guideline facetVideoLivePipItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLivePipItemGuideline == null) {
        break missingId;
      }

      id = R.id.facetVideoLivePipItemTag;
      TextView facetVideoLivePipItemTag = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLivePipItemTag == null) {
        break missingId;
      }

      id = R.id.facetVideoLivePipItemWebview;
      WebView facetVideoLivePipItemWebview = ViewBindings.findChildViewById(rootView, id);
      if (facetVideoLivePipItemWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FacetVideoLivePipItemBinding((ConstraintLayout) rootView,
          facetVideoLivePipItemClose, facetVideoLivePipItemGuideline, facetVideoLivePipItemTag,
          facetVideoLivePipItemWebview);
    }
    // Reached only after a break. The id is turned into its full resource name for the message, so
    // the failing view is named and not numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
