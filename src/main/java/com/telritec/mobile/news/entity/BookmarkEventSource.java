/*
 * Tells a bookmark event whether it came from the article screen or from a section list.
 */
package com.telritec.mobile.news.entity;

/**
 * Where an article was added to or removed from the favourites.
 */
public enum BookmarkEventSource {
    ARTICLE_DETAIL,
    SECTION
}
