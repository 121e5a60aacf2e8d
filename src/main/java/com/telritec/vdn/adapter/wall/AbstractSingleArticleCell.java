package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.interfaces.manager.IArticlesSectionManager;
import com.telritec.vdn.entity.WallWidget;

import java.util.List;

/**
 * Abstract class used to represent a single article inside a wall.
 */
abstract class AbstractSingleArticleCell extends AbstractArticlesCell implements IArticlesSectionManager {

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the activity.
	 * @param widget
	 *            the wall widget.
	 */
	AbstractSingleArticleCell(Activity activity, WallWidget widget) {
		super(activity, widget);
	}

	/**
	 * Call when the section data have been retrieved from the server or the
	 * cache.
	 */
	@Override
	void onGetArticles(DPISection section, List<DPIArticle> articles) {
		// Only the first article is used. An empty list throws IndexOutOfBoundsException.
		onGetArticle(articles.get(0));
	}

	/**
	 * Called when the article has been collected.
	 */
	abstract void onGetArticle(DPIArticle article);
}
