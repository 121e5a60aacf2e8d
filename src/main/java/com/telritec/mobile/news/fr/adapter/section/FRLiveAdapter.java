/*
 * Shows a section's articles as a one-column list of live cells with advertising turned off. Every
 * position reports the standard live cell type and inflates the same live layout. Binding fills in
 * the title, a medium picture and the update time.
 */
package com.telritec.mobile.news.fr.adapter.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;

import java.text.SimpleDateFormat;

public class FRLiveAdapter extends DefaultBaseAdapter {

    /**
     * Constructor, advertising is not displayed in this adapter
     */
    public FRLiveAdapter(final Activity activity, final Boolean hasHeader, final RecyclerView mRecycler, DPISection section) {
        // The three-argument parent constructor takes no section, so mSection is assigned here
        // right after it. Advertising is then switched off for this list.
        super(activity, hasHeader, mRecycler);
        mSection = section;
        mDisplayAdvertising = false;
    }

    /**
     * Every item uses the standard live cell type
     */
    @Override
    public int getItemViewType(final int position) {
        // The position is ignored, so every row gets the same view type. valueOf(name()).ordinal()
        // gives the same number as ARTICLE_LIVE_STANDARD.ordinal().
        return SectionCellType.valueOf(SectionCellType.ARTICLE_LIVE_STANDARD.name()).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v;

        // viewType is not checked because getItemViewType only ever produces one type. Every row
        // inflates the same live article layout.
        v = inflateLayout(parent, R.layout.item_section_article_live);
        return new ViewHolderArticle(v, new OnArticleTemplateClickListener(this));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Assumes that every entry in mItems is a DPIArticle; any other type throws
        // ClassCastException here.
        final DPIArticle article = (DPIArticle) mItems.get(position);
        // Turns the view type ordinal back into its enum with values() and tests it against the
        // sticky live type.
        boolean isSticky = SectionCellType.ARTICLE_LIVE_STICKY== SectionCellType.values()[getItemViewType(position)];
        // Stores the bound article on the row view, so code that only holds the view can get back
        // the article it shows.
        holder.itemView.setTag(article);
        displayArticleLive((ViewHolderArticle) holder, position, article, isSticky);
    }

    /**
     * Used to display article with live template
     *
     * @param holder  view holder
     * @param position  position in recycler view adapter
     * @param article  article to insert
     */
    protected void displayArticleLive(final ViewHolderArticle holder, int position, final DPIArticle article, final boolean isSticky) {
        LayoutHelper.displayTitle(mActivity, article, holder);
        // The picture uses the medium preset. The time is then written with the pattern HH'h'mm in
        // the configured locale, so a 14:05 update shows as "14h05". That step is skipped if the
        // article, its update date or the date view is null.
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, false);
        //display date article
        if(article!=null && article.getEditorialUpdateDate()!=null && holder.textViewDate!=null)
            holder.textViewDate.setText(new SimpleDateFormat("HH'h'mm", AppConfigurator.getLocale()).format(article.getEditorialUpdateDate()));
    }

    @Override
    protected int getColumnCount() {
        // Fixed at one column, whatever the screen size.
        return 1;
    }
}
