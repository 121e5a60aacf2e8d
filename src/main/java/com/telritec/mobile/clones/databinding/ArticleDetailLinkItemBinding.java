/*
 * Wraps the link-item layout, whose ConstraintLayout root holds one required TextView,
 * textViewLinksListItem. The inflate methods build the layout and delegate to bind, which finds
 * that text view by id and throws if it is absent, so the binding either exposes a non-null view
 * or is not created.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ArticleDetailLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLinksListItem;

  private ArticleDetailLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewLinksListItem) {
    this.rootView = rootView;
    this.textViewLinksListItem = textViewLinksListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching, when asked, happens through
    // addView, and a null parent with attachToParent true ends in NullPointerException.
    View root = inflater.inflate(R.layout.article_detail_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_linksList_item;
      TextView textViewLinksListItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinksListItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the view passed in is not a
      // ConstraintLayout.
      return new ArticleDetailLinkItemBinding((ConstraintLayout) rootView, textViewLinksListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
