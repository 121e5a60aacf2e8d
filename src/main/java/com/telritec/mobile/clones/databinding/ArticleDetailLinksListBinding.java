/*
 * Binds the links-list layout, a LinearLayout root holding a links container, an included title
 * row and a separator. bind looks them up in that order and wraps the title include with
 * ArticleDetailListsTitleBinding.bind. It throws with the resource name of the first id it cannot
 * find; otherwise it returns an object whose fields are all set.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ArticleDetailLinksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLinks;

  @NonNull
  public final ArticleDetailListsTitleBinding layoutTitle;

  /**
   * Looked up by view_separator, an id that the nested title layout also uses; findChildViewById
   * returns the first descendant it meets with that id, so which separator is found depends on the
   * order of children in the layout.
   */
  @NonNull
  public final View viewSeparator;

  private ArticleDetailLinksListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLinks, @NonNull ArticleDetailListsTitleBinding layoutTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutLinks = layoutLinks;
    this.layoutTitle = layoutTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailLinksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailLinksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, if requested, is done by addView after inflation, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.article_detail_links_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailLinksListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_links;
      LinearLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ArticleDetailListsTitleBinding binding_layoutTitle = ArticleDetailListsTitleBinding.bind(layoutTitle);

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Cast to LinearLayout, unlike the ConstraintLayout roots of the sibling bindings; a root of
      // another type throws ClassCastException.
      return new ArticleDetailLinksListBinding((LinearLayout) rootView, layoutLinks,
          binding_layoutTitle, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
