/*
 * A single callback for one article request; implementations must handle a null article.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.dpi.DPIArticle;

/**
 * Receives an article asked from ArticlesManager; null when it could not be had.
 */
public interface IArticleSingleManager {

    void onGetArticle(DPIArticle article);
}
