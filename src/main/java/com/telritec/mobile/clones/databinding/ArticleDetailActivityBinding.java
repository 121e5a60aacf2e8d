/*
 * Typed holder for the article_detail_activity layout: a ConstraintLayout root and seven required
 * child views, including a ViewPager2, a ComposeView and a FragmentContainerView. inflate builds
 * the tree and hands it to bind, which resolves every child in a fixed order and throws on the
 * first one missing, so a constructed holder never carries a null field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telritec.mobile.clones.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ArticleDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView articleDetailActivityBottomNav;

  @NonNull
  public final CircularProgressIndicator articleDetailActivityCircularProgress;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout detailArticleSecondConstraint;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FragmentContainerView navigationBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, after each argument has been found non-null.
   */
  private ArticleDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView articleDetailActivityBottomNav,
      @NonNull CircularProgressIndicator articleDetailActivityCircularProgress,
      @NonNull ComposeView composeView,
      @NonNull ConstraintLayout detailArticleSecondConstraint, @NonNull View line,
      @NonNull FragmentContainerView navigationBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.articleDetailActivityBottomNav = articleDetailActivityBottomNav;
    this.articleDetailActivityCircularProgress = articleDetailActivityCircularProgress;
    this.composeView = composeView;
    this.detailArticleSecondConstraint = detailArticleSecondConstraint;
    this.line = line;
    this.navigationBar = navigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent only supplies layout
    // params unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.article_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the view
    // that failed.
    missingId: {
      // Lookup order fixes which id is reported: if both this view and viewPager are absent, only
      // this one appears in the exception.
      id = R.id.articleDetailActivityBottomNav;
      BottomNavigationView articleDetailActivityBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailActivityBottomNav == null) {
        break missingId;
      }

      // Field names are camelCase forms of the XML ids, so
      // article_detail_activity_circular_progress maps to articleDetailActivityCircularProgress.
      id = R.id.article_detail_activity_circular_progress;
      CircularProgressIndicator articleDetailActivityCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailActivityCircularProgress == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.detail_article_second_constraint;
      ConstraintLayout detailArticleSecondConstraint = ViewBindings.findChildViewById(rootView, id);
      if (detailArticleSecondConstraint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      FragmentContainerView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven children were found; the cast assumes the root is a ConstraintLayout, and any
      // other root type throws ClassCastException.
      return new ArticleDetailActivityBinding((ConstraintLayout) rootView,
          articleDetailActivityBottomNav, articleDetailActivityCircularProgress, composeView,
          detailArticleSecondConstraint, line, navigationBar, viewPager);
    }
    // For example, a layout lacking viewPager yields "Missing required view with ID: " plus the
    // resource name in package:type/entry form, ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
