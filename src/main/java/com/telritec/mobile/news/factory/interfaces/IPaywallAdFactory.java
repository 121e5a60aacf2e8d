/*
 * Callers record the article on screen with setCurrentArticleId, prepare with init, then use
 * checkVideo and presentAd. A finished ad is reported to screens through a
 * PaywallAdvertisingMessageEvent.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.content.Context;

/**
 * The advertising that a reader may watch to open a paid article. It remembers which article is
 * on screen, so that a finished ad opens that one.
 */
public interface IPaywallAdFactory {

    /**
     * The only outcome carried in a PaywallAdvertisingMessageEvent.
     */
    enum PaywallAdResult {
        AD_COMPLETE_AD
    }

    String getCurrentArticleId();

    void setCurrentArticleId(String articleId);

    /**
     * Prepares the advertising (SDK start).
     */
    void init(Context context);

    /**
     * Asks whether an ad can be watched now.
     */
    void checkVideo();

    /**
     * Shows the ad.
     */
    void presentAd();
}
