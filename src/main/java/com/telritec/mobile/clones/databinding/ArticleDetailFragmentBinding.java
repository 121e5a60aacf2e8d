/*
 * Holds typed references to every view the article detail layout needs, so callers reach them as
 * fields instead of by id lookups. Either inflate method builds the layout from
 * R.layout.article_detail_fragment and hands its root to bind. bind looks up each required view by
 * id, wraps the three included sub-layouts in their own binding objects, and passes everything to
 * the private constructor. A missing view makes bind throw instead of returning a partial object,
 * so every public field is non-null once construction succeeds. The binding keeps no state beyond
 * these final references.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telritec.mobile.clones.R;
import com.taboola.android.TBLClassicUnit;

import me.relex.circleindicator.CircleIndicator3;

public final class ArticleDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorPhoto;

  @NonNull
  public final CircleIndicator3 circlePageIndicator;

  @NonNull
  public final LinearLayout containerAdBannerTop;

  @NonNull
  public final ConstraintLayout mainContainerDetailArticle;

  @NonNull
  public final ViewFlipper mainMedia;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout secondaryArticleSeparator;

  @NonNull
  public final TBLClassicUnit taboolaWidget;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewChapo;

  @NonNull
  public final TextView textViewModified;

  @NonNull
  public final TextView textViewPublished;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout viewEmbedArticles;

  /**
   * Binding for the included linked-articles block rather than a plain view, so its title row and
   * list are reached through that object's own fields.
   */
  @NonNull
  public final ArticleDetailLinkedArticlesBinding viewLinkedArticles;

  @NonNull
  public final ViewPager2 viewPagerPictures;

  /**
   * Binding for the included paywall block, built by ArticleDetailPaywallBinding.bind on the view
   * found under view_paywall.
   */
  @NonNull
  public final ArticleDetailPaywallBinding viewPaywall;

  /**
   * Binding for the included reading-time block, wrapped the same way as the other two includes.
   */
  @NonNull
  public final ArticleDetailReadingTimeBinding viewReadingTime;

  @NonNull
  public final LinearLayout viewSecondariesArticles;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorUnderDots;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webViewMainMedia;

  /**
   * Private, so the only way in is through bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private ArticleDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorPhoto, @NonNull CircleIndicator3 circlePageIndicator,
      @NonNull LinearLayout containerAdBannerTop,
      @NonNull ConstraintLayout mainContainerDetailArticle, @NonNull ViewFlipper mainMedia,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout secondaryArticleSeparator,
      @NonNull TBLClassicUnit taboolaWidget, @NonNull TextView textViewAuthor,
      @NonNull TextView textViewChapo, @NonNull TextView textViewModified,
      @NonNull TextView textViewPublished, @NonNull TextView textViewTitle,
      @NonNull LinearLayout viewEmbedArticles,
      @NonNull ArticleDetailLinkedArticlesBinding viewLinkedArticles,
      @NonNull ViewPager2 viewPagerPictures, @NonNull ArticleDetailPaywallBinding viewPaywall,
      @NonNull ArticleDetailReadingTimeBinding viewReadingTime,
      @NonNull LinearLayout viewSecondariesArticles, @NonNull View viewSeparator,
      @NonNull View viewSeparatorUnderDots, @NonNull WebView webView,
      @NonNull WebView webViewMainMedia) {
    this.rootView = rootView;
    this.authorPhoto = authorPhoto;
    this.circlePageIndicator = circlePageIndicator;
    this.containerAdBannerTop = containerAdBannerTop;
    this.mainContainerDetailArticle = mainContainerDetailArticle;
    this.mainMedia = mainMedia;
    this.scrollView = scrollView;
    this.secondaryArticleSeparator = secondaryArticleSeparator;
    this.taboolaWidget = taboolaWidget;
    this.textViewAuthor = textViewAuthor;
    this.textViewChapo = textViewChapo;
    this.textViewModified = textViewModified;
    this.textViewPublished = textViewPublished;
    this.textViewTitle = textViewTitle;
    this.viewEmbedArticles = viewEmbedArticles;
    this.viewLinkedArticles = viewLinkedArticles;
    this.viewPagerPictures = viewPagerPictures;
    this.viewPaywall = viewPaywall;
    this.viewReadingTime = viewReadingTime;
    this.viewSecondariesArticles = viewSecondariesArticles;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorUnderDots = viewSeparatorUnderDots;
    this.webView = webView;
    this.webViewMainMedia = webViewMainMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment here is
    // always false and is done by addView below; with true, inflate would return the parent, not
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.article_detail_fragment, parent, false);
    // If attachToParent is true and parent is null, the call fails with NullPointerException at
    // addView, so callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches the descendants of rootView for the id and returns null when none
    // matches; each null check jumps past the constructor call straight to the error path below.
    missingId: {
      id = R.id.author_photo;
      ImageView authorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (authorPhoto == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CircleIndicator3 circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.container_adBannerTop;
      LinearLayout containerAdBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerAdBannerTop == null) {
        break missingId;
      }

      id = R.id.main_container_detailArticle;
      ConstraintLayout mainContainerDetailArticle = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerDetailArticle == null) {
        break missingId;
      }

      id = R.id.main_media;
      ViewFlipper mainMedia = ViewBindings.findChildViewById(rootView, id);
      if (mainMedia == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondaryArticle_separator;
      FrameLayout secondaryArticleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondaryArticleSeparator == null) {
        break missingId;
      }

      id = R.id.taboolaWidget;
      TBLClassicUnit taboolaWidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaWidget == null) {
        break missingId;
      }

      id = R.id.textView_author;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textView_chapo;
      TextView textViewChapo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapo == null) {
        break missingId;
      }

      id = R.id.textView_modified;
      TextView textViewModified = ViewBindings.findChildViewById(rootView, id);
      if (textViewModified == null) {
        break missingId;
      }

      id = R.id.textView_published;
      TextView textViewPublished = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublished == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_embed_articles;
      LinearLayout viewEmbedArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewEmbedArticles == null) {
        break missingId;
      }

      id = R.id.view_linked_articles;
      // The included layout is looked up as a plain View and handed to its binding's bind, which
      // checks its own children; if one of those is missing, the exception comes from that nested
      // bind and names the nested id.
      View viewLinkedArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkedArticles == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the
      // linked-articles block is reported ahead of, for example, a missing viewPager_pictures.
      ArticleDetailLinkedArticlesBinding binding_viewLinkedArticles = ArticleDetailLinkedArticlesBinding.bind(viewLinkedArticles);

      id = R.id.viewPager_pictures;
      ViewPager2 viewPagerPictures = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPictures == null) {
        break missingId;
      }

      id = R.id.view_paywall;
      View viewPaywall = ViewBindings.findChildViewById(rootView, id);
      if (viewPaywall == null) {
        break missingId;
      }
      // Same nested pattern as the linked-articles block; the paywall's own required views are
      // checked at this point.
      ArticleDetailPaywallBinding binding_viewPaywall = ArticleDetailPaywallBinding.bind(viewPaywall);

      id = R.id.view_reading_time;
      View viewReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (viewReadingTime == null) {
        break missingId;
      }
      ArticleDetailReadingTimeBinding binding_viewReadingTime = ArticleDetailReadingTimeBinding.bind(viewReadingTime);

      id = R.id.view_secondaries_articles;
      LinearLayout viewSecondariesArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondariesArticles == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_under_dots;
      View viewSeparatorUnderDots = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorUnderDots == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView_main_media;
      WebView webViewMainMedia = ViewBindings.findChildViewById(rootView, id);
      if (webViewMainMedia == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout is the
      // last check, and three of the arguments are nested binding objects rather than views.
      return new ArticleDetailFragmentBinding((ConstraintLayout) rootView, authorPhoto,
          circlePageIndicator, containerAdBannerTop, mainContainerDetailArticle, mainMedia,
          scrollView, secondaryArticleSeparator, taboolaWidget, textViewAuthor, textViewChapo,
          textViewModified, textViewPublished, textViewTitle, viewEmbedArticles,
          binding_viewLinkedArticles, viewPagerPictures, binding_viewPaywall, binding_viewReadingTime,
          viewSecondariesArticles, viewSeparator, viewSeparatorUnderDots, webView, webViewMainMedia);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // textView_title gives a name ending in id/textView_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a binding
    // with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
