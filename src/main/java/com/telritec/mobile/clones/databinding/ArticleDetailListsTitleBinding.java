/*
 * Binds the title row used by list sections: a ConstraintLayout with an arrow image, a title text
 * and a separator. It is bound either directly through inflate or from other bindings, which pass
 * the view found under layout_title to bind. A missing child then surfaces from here as a
 * NullPointerException naming that child's id.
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

public final class ArticleDetailListsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewListsTitle;

  /**
   * Found under view_separator, the same id used by separators in the links-list and fragment
   * layouts; the lookup starts from this row's root, so it resolves within the row.
   */
  @NonNull
  public final View viewSeparator;

  private ArticleDetailListsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull TextView textViewListsTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewListsTitle = textViewListsTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailListsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailListsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done separately by addView, so the returned binding always wraps
    // the row itself, not the parent.
    View root = inflater.inflate(R.layout.article_detail_lists_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailListsTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textView_lists_title;
      TextView textViewListsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListsTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ArticleDetailListsTitleBinding((ConstraintLayout) rootView, imageViewArrow,
          textViewListsTitle, viewSeparator);
    }
    // For example, a row lacking its arrow image reports a name ending in id/imageView_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
