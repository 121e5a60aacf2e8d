/*
 * Pairs one page of articles with the article count of the whole feed; the count comes from the
 * caller unchecked, and the list is returned as it was given.
 */
package com.telritec.mobile.news.entity;

import com.telritec.mobile.news.entity.dpi.DPIArticle;

import java.util.ArrayList;

/**
 * One page of a section feed, with the number of articles of the whole feed.
 */
public class ArticlesResult {

    private final ArrayList<DPIArticle> mArticles;
    private final int mCountArticles;

    public ArticlesResult(ArrayList<DPIArticle> articles, int countArticles) {
        mArticles = articles;
        mCountArticles = countArticles;
    }

    public ArrayList<DPIArticle> getArticles() {
        return mArticles;
    }

    public int getCountArticles() {
        return mCountArticles;
    }
}
