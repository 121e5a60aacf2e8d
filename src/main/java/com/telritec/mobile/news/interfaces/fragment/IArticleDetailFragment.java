package com.telritec.mobile.news.interfaces.fragment;

/**
 * Paywall display callbacks of the article detail fragment
 */

public interface IArticleDetailFragment {

    /**
     * Callbacks the article detail fragment implements to show or hide the paywall.
     */
    public void displayPaywall();
    public void hidePaywall();

}
