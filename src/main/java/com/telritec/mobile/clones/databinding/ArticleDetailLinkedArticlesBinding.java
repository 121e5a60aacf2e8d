/*
 * Binds the linked-articles layout: a ConstraintLayout root containing an included title row and a
 * RecyclerView. bind resolves the title include through ArticleDetailListsTitleBinding.bind, finds
 * the list by id, and builds the object. The fragment binding calls this bind on the view it finds
 * under view_linked_articles, and any missing required view makes bind throw with that view's id.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ArticleDetailLinkedArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout containerLinkedArticles;

  /**
   * Nested binding for the title row; its fields, not this class, hold the arrow, the title text
   * and the separator.
   */
  @NonNull
  public final ArticleDetailListsTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewLinkedArticles;

  private ArticleDetailLinkedArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLinkedArticles,
      @NonNull ArticleDetailListsTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerViewLinkedArticles) {
    this.rootView = rootView;
    this.containerLinkedArticles = containerLinkedArticles;
    this.layoutTitle = layoutTitle;
    this.recyclerViewLinkedArticles = recyclerViewLinkedArticles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailLinkedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailLinkedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_linked_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailLinkedArticlesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from rootView itself instead of by lookup, because findChildViewById searches only
      // below the view it is given and would not find the root.
      ConstraintLayout containerLinkedArticles = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so a child missing inside the title
      // row is reported first, with that child's id.
      ArticleDetailListsTitleBinding binding_layoutTitle = ArticleDetailListsTitleBinding.bind(layoutTitle);

      id = R.id.recyclerView_linked_articles;
      RecyclerView recyclerViewLinkedArticles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkedArticles == null) {
        break missingId;
      }

      return new ArticleDetailLinkedArticlesBinding((ConstraintLayout) rootView,
          containerLinkedArticles, binding_layoutTitle, recyclerViewLinkedArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
