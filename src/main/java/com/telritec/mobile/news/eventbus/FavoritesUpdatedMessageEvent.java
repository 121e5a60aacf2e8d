/*
 * An immutable event pairing the article whose favourite state changed with the
 * BookmarkEventSource of the change, so subscribers can tell which screen made it.
 */
package com.telritec.mobile.news.eventbus;

import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.dpi.DPIArticle;

/**
 * Posted when an article was added to or removed from the favourites.
 */
public class FavoritesUpdatedMessageEvent {

    public final DPIArticle article;
    public final BookmarkEventSource eventSource;

    public FavoritesUpdatedMessageEvent(DPIArticle article, BookmarkEventSource eventSource) {
        this.article = article;
        this.eventSource = eventSource;
    }
}
