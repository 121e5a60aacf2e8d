/*
 * Turns a touch on a row into an onArticleSelected call, taking the article from the touched
 * view's tag and the picture position fixed when the listener is made.
 */
package com.telritec.mobile.news.listener;

import android.view.View;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;

/**
 * Tells the list which article was touched: the article is the tag of the touched view.
 */
public class OnArticleTemplateClickListener implements View.OnClickListener {

    private final ISectionTemplateAdapter mAdapter;
    private final int mPicturePosition;

    public OnArticleTemplateClickListener(ISectionTemplateAdapter adapter) {
        // Picture position 0, the article's first picture.
        this(adapter, 0);
    }

    public OnArticleTemplateClickListener(ISectionTemplateAdapter adapter, int picturePosition) {
        mAdapter = adapter;
        mPicturePosition = picturePosition;
    }

    @Override
    public void onClick(View view) {
        // Touches on views without a DPIArticle tag, including a null tag, are ignored. The
        // adapter must not be null.
        if (view.getTag() instanceof DPIArticle) {
            mAdapter.onArticleSelected((DPIArticle) view.getTag(), mPicturePosition);
        }
    }
}
