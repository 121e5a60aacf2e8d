/*
 * Section adapter for this edition built on DefaultBaseAdapter. Its two constructors only forward
 * to the base class. On smartphones a large article gets its own single-view layout with an
 * article click listener, and every other cell type is still created by the base class. The "ciblé
 * top" cell is drawn by the base class and then has its title colored again.
 */
package com.telritec.vdn.adapter.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;

/**
 * Adapter of VDN sections (activity).
 */
public class VDNBaseAdapter extends DefaultBaseAdapter{

    //****************************************************************
    // Constructor
    //****************************************************************

    public VDNBaseAdapter(final Activity activity, final Boolean isSmartphone, final RecyclerView recyclerView, final DPISection section, final Boolean isWall) {
        // Both constructors forward their arguments unchanged; the second also passes
        // isSecondaryFeed.
        super(activity, isSmartphone, recyclerView, section, isWall);
    }

    public VDNBaseAdapter(Activity activity, Boolean isSmartphone, RecyclerView recyclerView, DPISection section, Boolean isWall, Boolean isSecondaryFeed) {
        super(activity, isSmartphone, recyclerView, section, isWall, isSecondaryFeed);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder;
        SectionCellType type = SectionCellType.values()[viewType];
        // The large layout is used only on smartphones. On other devices ARTICLE_LARGE falls
        // through to the base class.
        if (isSmartphone() && SectionCellType.ARTICLE_LARGE == type) {
            // Large article : 1 view
            View view = inflateLayout(parent, R.layout.item_section_article_large);
            // Each large-article holder gets its own OnArticleTemplateClickListener bound to this
            // adapter.
            holder = new ViewHolderArticle(view, new OnArticleTemplateClickListener(this));
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * Fill 'ciblé top' layout.
     * @param viewHolder View holder
     * @param article {@link DPIArticle} data
     */
    @Override
    protected void displayArticleCibleTop(final ViewHolderArticle viewHolder, final DPIArticle article) {
        // Call super
        super.displayArticleCibleTop(viewHolder, article);
        // Title with the 'ciblé top' color
        LayoutHelper.displayTitle(mActivity, article, viewHolder.textViewTitle, com.telritec.mobile.news.fr.R.color.article_item_cibletop__font__title);
    }
}
