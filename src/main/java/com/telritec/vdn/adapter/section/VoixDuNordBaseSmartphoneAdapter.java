/*
 * Configures article cells for a section list on smartphones. The ranking flag is fixed at
 * construction. Each article cell shows its title, meta line, favorite icon, subscriber-only badge
 * and play icon, plus either a rank number or a package layout depending on that flag. Standard
 * and large cells differ only in font size, layout width and picture handling. Gallery articles
 * are reported with the large-article view type, while `isLarge` still counts only LARGE cells.
 */
package com.telritec.vdn.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VoixDuNordBaseSmartphoneAdapter extends DefaultBaseAdapter {

    /**
     * Chosen once in the constructor; `commonDisplay` reads it to pick between the rank number and
     * the package layout for every cell.
     */
    private boolean mHasRanking;

    public VoixDuNordBaseSmartphoneAdapter(Activity activity, Boolean isAutoArchiving, RecyclerView recyclerView, DPISection rootSection, boolean hasRanking) {
        super(activity, isAutoArchiving, recyclerView, rootSection, false);
        this.mHasRanking = hasRanking;
    }

    @Override
    protected void displayArticleStandard(ViewHolderArticle viewHolder, DPIArticle article, int position) {

        // Standard cells pass font size 18 for the rank and width 11, height 0 for the package
        // layout.
        this.commonDisplay(viewHolder, article, position, 18, 11, 0);
        displayArticlePicture(viewHolder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }

    @Override
    protected void displayArticleLarge(ViewHolderArticle viewHolder, DPIArticle article, int position) {

        // Loads the first picture's LARGE preset straight into the picture view, so a large
        // article must have at least one picture or `get(0)` throws.
        ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.LARGE), viewHolder.imageViewPicture);
        // Large cells use a bigger rank font (24) and package width (16) than standard cells (18
        // and 11).
        this.commonDisplay(viewHolder, article, position, 24, 16, 0);
        displayArticlePicture(viewHolder, article, DPIPicture.PicturePreset.MEDIUM, false);
    }

    @Override
    public int getItemViewType(int position) {

        int cellType;
        Object article = mItems.get(position);

        if (article instanceof DPIArticle && DPIArticle.CellType.GALLERY == ((DPIArticle) article).getCellType()) {
            // `valueOf(ARTICLE_LARGE.name())` returns ARTICLE_LARGE itself, so gallery articles
            // get the same view type as large articles. Non-article items and every other cell
            // type fall through to the parent's rule.
            cellType = SectionCellType.valueOf(SectionCellType.ARTICLE_LARGE.name()).ordinal();
        } else {
            cellType = super.getItemViewType(position);
        }
        return cellType;
    }

    /**
     * Check if the article is big or not for big picture
     *
     * @param article a DPIArticle article object
     * @return if it's big or not
     */
    @Override
    protected boolean isLarge(DPIArticle article) {
        // Only the LARGE cell type counts here; GALLERY articles share the large view type but are
        // not reported as large.
        return (DPIArticle.CellType.LARGE == article.getCellType());
    }

    /**
     * Common way of when display different ui element for article
     *
     * @param viewHolder   a ViewHolder
     * @param article      a DPIArticle object
     * @param position     a Integer
     * @param fontSize     a Integer
     * @param layoutWidth  a Integer
     * @param layoutHeight a Integer
     */
    private void commonDisplay(ViewHolderArticle viewHolder, DPIArticle article, int position, int fontSize, int layoutWidth, int layoutHeight) {

        LayoutHelper.displayTitle(mActivity, article, viewHolder);
        LayoutHelper.displayMeta(article, viewHolder, true);
        LayoutHelper.displayFavoriteIcon(mActivity, article, viewHolder, getBookmarkEventSource());

        // Display Ranking or Package layout
        if (mHasRanking) {
            // Ranks are 1-based: the item at adapter position 0 shows 1, position 4 shows 5.
            LayoutHelper.displayRanking(viewHolder, (position + 1), fontSize);
        } else {
            LayoutHelper.displayPackageLayout(mActivity, article, viewHolder, layoutWidth, layoutHeight, 2);
        }

        LayoutHelper.displaySubscriberOnly(mActivity, article, viewHolder);
        LayoutHelper.displayPlayIcon(mActivity, article, viewHolder);
    }
}
