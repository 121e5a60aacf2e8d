/*
 * Binds the favorite_articles_fragment layout, whose root is a SwipeRefreshLayout holding a
 * TextView and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds both children in order and throws on the first one missing, so a returned binding has
 * both fields set.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FavoriteArticlesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView savedArticlesFragmentNoArticle;

  @NonNull
  public final RecyclerView savedArticlesFragmentRecyclerView;

  private FavoriteArticlesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView savedArticlesFragmentNoArticle,
      @NonNull RecyclerView savedArticlesFragmentRecyclerView) {
    this.rootView = rootView;
    this.savedArticlesFragmentNoArticle = savedArticlesFragmentNoArticle;
    this.savedArticlesFragmentRecyclerView = savedArticlesFragmentRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteArticlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteArticlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the SwipeRefreshLayout itself rather than parent,
    // while parent still supplies layout parameters. Attaching is then done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.favorite_articles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteArticlesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the right view. If the TextView is missing,
    // id stays R.id.savedArticlesFragmentNoArticle and the RecyclerView is not looked up.
    missingId: {
      id = R.id.savedArticlesFragmentNoArticle;
      TextView savedArticlesFragmentNoArticle = ViewBindings.findChildViewById(rootView, id);
      if (savedArticlesFragmentNoArticle == null) {
        break missingId;
      }

      id = R.id.savedArticlesFragmentRecyclerView;
      RecyclerView savedArticlesFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedArticlesFragmentRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a SwipeRefreshLayout.
      return new FavoriteArticlesFragmentBinding((SwipeRefreshLayout) rootView,
          savedArticlesFragmentNoArticle, savedArticlesFragmentRecyclerView);
    }
    // Reached only through a break; the message gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
