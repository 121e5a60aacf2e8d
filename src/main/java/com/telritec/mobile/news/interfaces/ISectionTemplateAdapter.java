/*
 * OnArticleTemplateClickListener calls onArticleSelected with the tagged article and its picture
 * position; onWidgetSelected is for touches on a widget row.
 */
package com.telritec.mobile.news.interfaces;

import com.telritec.mobile.news.entity.dpi.DPIArticle;

/**
 * A list of articles that is told which article (and which of its pictures) the user touched.
 */
public interface ISectionTemplateAdapter {

    void onArticleSelected(DPIArticle article, int picturePosition);

    void onWidgetSelected(DPIArticle article);
}
