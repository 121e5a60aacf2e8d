/*
 * Binds the article_detail_reading_time layout: a ConstraintLayout root holding a time icon and a
 * time text. inflate produces the view and delegates to bind. bind looks up the two children by id
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find.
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

public final class ArticleDetailReadingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTimeLogo;

  /**
   * Refers to the root itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutReadingTime;

  @NonNull
  public final TextView textViewTime;

  private ArticleDetailReadingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTimeLogo, @NonNull ConstraintLayout layoutReadingTime,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewTimeLogo = imageViewTimeLogo;
    this.layoutReadingTime = layoutReadingTime;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailReadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailReadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when asked, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.article_detail_reading_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailReadingTimeBinding bind(@NonNull View rootView) {
    // The last id tried; it is read after the labeled block to report which view was missing.
    int id;
    missingId: {
      id = R.id.imageView_time_logo;
      ImageView imageViewTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimeLogo == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A root that is not a ConstraintLayout fails
      // here with ClassCastException before textView_time is searched.
      ConstraintLayout layoutReadingTime = (ConstraintLayout) rootView;

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new ArticleDetailReadingTimeBinding((ConstraintLayout) rootView, imageViewTimeLogo,
          layoutReadingTime, textViewTime);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
