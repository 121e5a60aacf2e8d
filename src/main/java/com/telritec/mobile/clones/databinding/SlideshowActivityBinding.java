/*
 * Gives typed access to the views of the slideshow_activity layout. inflate builds the view tree
 * from that resource and passes its root to bind. bind looks up eight children by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. Only bind
 * calls the private constructor, so an instance holds a view in every field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telritec.mobile.clones.R;
import com.google.android.material.appbar.AppBarLayout;

import me.relex.circleindicator.CircleIndicator3;

public final class SlideshowActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; it is typed ConstraintLayout because bind
   * casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final CircleIndicator3 circlepageindicator;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerPicture;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private SlideshowActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton buttonBack, @NonNull CircleIndicator3 circlepageindicator,
      @NonNull ComposeView composeView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewPager, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPagerPicture) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.circlepageindicator = circlepageindicator;
    this.composeView = composeView;
    this.textViewDescription = textViewDescription;
    this.textViewPager = textViewPager;
    this.toolbar = toolbar;
    this.viewPagerPicture = viewPagerPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideshowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit it.
   * Attaching is done afterwards with addView, because inflating with attachToRoot true would
   * return the parent instead of the layout root that bind needs. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static SlideshowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slideshow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step sets id before searching, and a miss breaks out of this block so that the code
    // after it reads the failing id. Lookups stop at the first miss: if appBar is found but
    // button_back is absent, only button_back is reported and the later views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.circlepageindicator;
      CircleIndicator3 circlepageindicator = ViewBindings.findChildViewById(rootView, id);
      if (circlepageindicator == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_pager;
      TextView textViewPager = ViewBindings.findChildViewById(rootView, id);
      if (textViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_picture;
      ViewPager2 viewPagerPicture = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all eight children were found.
      return new SlideshowActivityBinding((ConstraintLayout) rootView, appBar, buttonBack,
          circlepageindicator, composeView, textViewDescription, textViewPager, toolbar,
          viewPagerPicture);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the absent
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
