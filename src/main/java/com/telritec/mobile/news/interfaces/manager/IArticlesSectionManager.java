/*
 * Callbacks of a paged section request: statusUpdated reports the section's progress, and
 * onGetArticles delivers one page, flagged when it came from the cache.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;

import java.util.ArrayList;

/**
 * Receives the pages of a section feed asked from ArticlesManager.
 */
public interface IArticlesSectionManager {

    /**
     * Reports the section's ArticlesManager.SectionStatus each time it changes.
     */
    void statusUpdated(DPISection section, ArticlesManager.SectionStatus status);

    /**
     * @param articles the new articles of the page, or null when it could not be had
     * @param count    the number of articles of the whole feed
     */
    void onGetArticles(int position, DPISection section, int page, boolean fromCache, ArrayList<DPIArticle> articles, int count);
}
