/*
 * Wall cell that shows a list of articles fetched for its widget. `displayCell` turns the widget
 * into a minimal section and asks `ArticlesManager` for its articles, passing itself as the
 * listener. The result arrives in `onGetArticles`. A non-empty list goes to the subclass and marks
 * the cell built; an empty or null list collapses the cell. The selection callback with a request
 * id is narrowed to a one-argument hook for subclasses.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.interfaces.manager.IArticlesSectionManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.vdn.entity.WallWidget;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Abstract class for displaying a list of Article.
 */

abstract class AbstractArticlesCell extends AbstractCell implements IArticlesSectionManager {

    AbstractArticlesCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    /**
     * Section status changes are ignored; only the article result matters to this cell.
     */
    @Override
    public void statusUpdated(DPISection dpiSection, ArticlesManager.SectionStatus sectionStatus) {
    }

    @Override
    public void onArticleSelected(DPIArticle article, int requestId) {
        onArticleSelected(article);
    }

    abstract void onArticleSelected(DPIArticle article);

    @Override
    public void onGetArticles(int requestCode, DPISection section, int promoIndex, boolean fromDisk,
            ArrayList<DPIArticle> articles, int totalArticles) {

        // `isNotEmpty` is false for both null and empty lists. In that case `hideWidget` shrinks
        // the row to 1 pixel and `mHasBuilt` stays false.
        if (CollectionUtils.isNotEmpty(articles)) {
            onGetArticles(section, articles);
            mHasBuilt = true;
        } else {
            hideWidget();
        }
    }

    abstract void onGetArticles(DPISection section, List<DPIArticle> articles);

    @Override
    public void displayCell(RecyclerView.ViewHolder viewHolder) {

        // Copies only feed, id and title, unlike `convertWidgetToSection`, which also copies
        // description, image and color.
        DPISection section = new DPISection(mWidget.getFeed());
        section.setId(mWidget.getId());
        section.setTitle(mWidget.getTitle());

        // The results come back through `onGetArticles` on this instance.
        ArticlesManager.getInstance().getArticles(mActivity, this, 0, section, 0, false);
    }
}
