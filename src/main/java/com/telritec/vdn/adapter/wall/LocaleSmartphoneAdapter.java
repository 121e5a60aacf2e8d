/*
 * Adapter for the locale article list that reports each tapped article's index as if the first
 * nbrArticlesPlaylist articles were still in the list.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.vdn.adapter.section.VoixDuNordBaseSmartphoneAdapter;

public class LocaleSmartphoneAdapter extends VoixDuNordBaseSmartphoneAdapter
{
    /**
     * Number of articles cut from the front of the section list by LocaleArticlesCell; added back
     * to indices on selection.
     */
    private int mNbrArticlesPlaylist;

    LocaleSmartphoneAdapter( final Activity activity, final Boolean isInWall, final RecyclerView recyclerView, final DPISection section, final int nbrArticlesPlaylist, final Boolean isCardLayout)
    {
        super(activity, isInWall, recyclerView, section, isCardLayout );
        mNbrArticlesPlaylist = nbrArticlesPlaylist;
    }

    @Override
    public void onArticleSelected( final DPIArticle article, final int position )
    {
        // Example: with 5 playlist articles, an article at index 2 here gets positionIndex 7, its
        // index in the full section. If the article is not in mArticles, indexOf returns -1 and
        // the result is 4.
        int positionIndex = mArticles.indexOf( article ) + mNbrArticlesPlaylist ;
        // Passes both the section-wide index and the adapter position, with no extra argument
        // (null).
        LayoutHelper.onArticleTemplateSectionClicked( mActivity, mSection, null, article, positionIndex , position );
    }
}
