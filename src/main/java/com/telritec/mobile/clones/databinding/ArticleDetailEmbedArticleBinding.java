/*
 * Typed holder for the article_detail_embed_article layout: a ConstraintLayout root with two
 * TextViews, a plain View and a WebView, all required. inflate produces the tree and bind checks
 * each child in turn, returning a fully populated holder or throwing with the first absent id.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ArticleDetailEmbedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewChapo;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  /**
   * Exposed as-is; this binding applies no WebView settings or content, which are left to the
   * caller.
   */
  @NonNull
  public final WebView webViewEmbed;

  private ArticleDetailEmbedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewChapo, @NonNull TextView textViewTitle, @NonNull View viewLine,
      @NonNull WebView webViewEmbed) {
    this.rootView = rootView;
    this.textViewChapo = textViewChapo;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
    this.webViewEmbed = webViewEmbed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailEmbedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailEmbedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_embed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailEmbedArticleBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order textView_chapo, textView_title, view_line, web_view_embed, and
    // id is updated before each lookup so the code after this block names the first one missing.
    missingId: {
      id = R.id.textView_chapo;
      TextView textViewChapo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapo == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_view_embed;
      WebView webViewEmbed = ViewBindings.findChildViewById(rootView, id);
      if (webViewEmbed == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ArticleDetailEmbedArticleBinding((ConstraintLayout) rootView, textViewChapo,
          textViewTitle, viewLine, webViewEmbed);
    }
    // Builds the message from the resource name, so a missing web_view_embed reports a name ending
    // in id/web_view_embed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
