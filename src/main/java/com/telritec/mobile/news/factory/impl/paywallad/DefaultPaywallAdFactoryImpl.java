/*
 * A paywall ad that does nothing: init, checkVideo and presentAd are empty, so it never posts a
 * PaywallAdvertisingMessageEvent. It still keeps the current article id, so callers work
 * unchanged.
 */
package com.telritec.mobile.news.factory.impl.paywallad;

import android.content.Context;

import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;

/**
 * The default paywall advertising: it shows no ad, and only remembers the article on screen.
 */
public class DefaultPaywallAdFactoryImpl implements IPaywallAdFactory {

    /**
     * Null until setCurrentArticleId is called; the last value set wins.
     */
    private String mCurrentArticleId;

    @Override
    public String getCurrentArticleId() {
        return mCurrentArticleId;
    }

    @Override
    public void setCurrentArticleId(String articleId) {
        mCurrentArticleId = articleId;
    }

    @Override
    public void init(Context context) {
        // No advertising
    }

    @Override
    public void checkVideo() {
        // No advertising
    }

    @Override
    public void presentAd() {
        // No advertising
    }
}
