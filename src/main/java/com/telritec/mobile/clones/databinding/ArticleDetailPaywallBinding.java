/*
 * Wraps the article_detail_paywall layout and exposes its root LinearLayout and eight named child
 * views as typed final fields. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws when a required view is absent, so a returned binding has every
 * field set from a found view.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
public final class ArticleDetailPaywallBinding implements ViewBinding {
  /**
   * Same object as mainView; kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleDetailPaywallAdvantages;

  @NonNull
  public final MaterialButton buttonSubscription;

  @NonNull
  public final LinearLayoutCompat containerSubscription;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView textViewBenefitsTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSubscription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewSeparator;

  private ArticleDetailPaywallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleDetailPaywallAdvantages,
      @NonNull MaterialButton buttonSubscription,
      @NonNull LinearLayoutCompat containerSubscription, @NonNull LinearLayout mainView,
      @NonNull TextView textViewBenefitsTitle, @NonNull TextView textViewDescription,
      @NonNull TextView textViewSubscription, @NonNull TextView textViewTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.articleDetailPaywallAdvantages = articleDetailPaywallAdvantages;
    this.buttonSubscription = buttonSubscription;
    this.containerSubscription = containerSubscription;
    this.mainView = mainView;
    this.textViewBenefitsTitle = textViewBenefitsTitle;
    this.textViewDescription = textViewDescription;
    this.textViewSubscription = textViewSubscription;
    this.textViewTitle = textViewTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, and attaching is done separately below, so the parent only
    // supplies layout parameters here. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.article_detail_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailPaywallBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the error message can name the view that
    // was not found.
    int id;
    // Each lookup that comes back null breaks out of this block to the throw below. Control
    // reaches the return only when all eight lookups succeed.
    missingId: {
      id = R.id.articleDetailPaywallAdvantages;
      LinearLayout articleDetailPaywallAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailPaywallAdvantages == null) {
        break missingId;
      }

      id = R.id.button_subscription;
      MaterialButton buttonSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscription == null) {
        break missingId;
      }

      id = R.id.container_subscription;
      LinearLayoutCompat containerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (containerSubscription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout. No id
      // check is needed because this is the root itself.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.textView_benefits_title;
      TextView textViewBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_subscription;
      TextView textViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ArticleDetailPaywallBinding((LinearLayout) rootView,
          articleDetailPaywallAdvantages, buttonSubscription, containerSubscription, mainView,
          textViewBenefitsTitle, textViewDescription, textViewSubscription, textViewTitle,
          viewSeparator);
    }
    // getResourceName turns the id into its full resource name, for example
    // package:id/view_separator if the separator lookup failed, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
