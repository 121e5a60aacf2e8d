/*
 * An immutable event naming, by id, the article whose page reported its read more cut; subscribers
 * read the public final field directly.
 */
package com.telritec.mobile.news.eventbus;

/**
 * Posted when the article page reported where its "read more" cut lies.
 */
public class ReadMoreDetectedMessageEvent {

    public final String mArticleId;

    public ReadMoreDetectedMessageEvent(String articleId) {
        mArticleId = articleId;
    }
}
