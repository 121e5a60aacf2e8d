/*
 * An immutable event holding the id of the article whose register wall was passed, so subscribers
 * can match it against the article they show.
 */
package com.telritec.mobile.news.eventbus;

/**
 * Posted when the user passed the register wall of an article (its DPI id).
 */
public class RegisterWallSuccessMessageEvent {

    public final String articleId;

    public RegisterWallSuccessMessageEvent(String articleId) {
        this.articleId = articleId;
    }
}
