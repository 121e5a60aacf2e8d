/*
 * A favourite-button listener bound to one article: each touch flips that article's state in
 * FavoritesManager and then redraws the icon from the new state.
 */
package com.telritec.mobile.news.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;

/**
 * Adds the article to the favourites or removes it, and redraws its favourite icon.
 */
public class OnItemSectionFavoriteClickListener implements View.OnClickListener {

    private final Context mContext;
    private final ImageView mImageView;
    /**
     * Fixed at construction, so a recycled row needs a new listener for its new article.
     */
    private final DPIArticle mArticle;
    private final BookmarkEventSource mEventSource;

    public OnItemSectionFavoriteClickListener(Context context, ImageView imageView, DPIArticle article, BookmarkEventSource eventSource) {
        mContext = context;
        mImageView = imageView;
        mArticle = article;
        mEventSource = eventSource;
    }

    @Override
    public void onClick(View view) {
        // The toggle must come first; redrawing first would show the state from before the touch.
        FavoritesManager.toggle(mArticle, mEventSource);
        LayoutHelper.displayFavoriteIcon(mContext, mArticle, mImageView, mEventSource);
    }
}
