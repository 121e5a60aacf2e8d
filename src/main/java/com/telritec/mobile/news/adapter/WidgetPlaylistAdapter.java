/*
 * Adapts a widget's article list to a horizontal RecyclerView playlist. mItems holds a null
 * placeholder at index 0 for a leading space row, followed by the articles, truncated to the
 * widget's maximum. Article rows use a big or small layout depending on the widget type. They are
 * sized from screen-width ratios computed once and cached. Binding fills the title, font, picture
 * and badges. Clicks go back to onArticleSelected, which reports the article's index within
 * mArticles, so that index excludes the spacer.
 */
package com.telritec.mobile.news.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WidgetPlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
                ISectionTemplateAdapter {

    private static final int                     TYPE_SPACE  = 0;
    private static final int                     TYPE_ARTICLE = 1;
    protected            Activity                mActivity;
    protected            DPISection              mSection;
    protected            DPIWidget               mWidget;
    /**
     * After construction this may be a subList view over the list passed in, because of the
     * truncation in assignItemsPositions.
     */
    protected            List<DPIArticle>        mArticles;
    /**
     * A font identifier handed to FontManager for every title.
     */
    protected    int              mFontTitle;
    /**
     * Treated only as an on/off flag. Any non-zero value applies a fixed dimension resource, not
     * this number.
     */
    protected    int              mSizeTitle;
    /**
     * The size cache is in pixels. A value of 0 means it has not been computed yet.
     */
    private      int              mItemWidth    = 0;
    private      int              mItemHeight   = 0;
    /**
     * This is the actual row source. Its first entry is always null, standing for the space row,
     * once articles exist.
     */
    private      ArrayList<Object> mItems        = new ArrayList<>();

    public WidgetPlaylistAdapter(final Activity pActivity, final DPISection pSection, final DPIWidget pWidget, final List<DPIArticle> pArticles, final int fontTitle, final int sizeTitle) {
        super();

        this.mActivity = pActivity;
        this.mSection = pSection;
        this.mWidget = pWidget;
        this.mArticles = pArticles;
        this.mFontTitle = fontTitle;
        this.mSizeTitle = sizeTitle;

        this.assignItemsPositions();
    }

    /**
     * Package-visible so that the favourites subclass can rebuild the rows after changing
     * mArticles. The widget must be non-null when articles exist.
     */
    void assignItemsPositions() {
        // Limite du nombre d'articles max si besoin
        if (this.mArticles != null && this.mArticles.size() > this.mWidget.getNbMaxArticles()) {
            // For example, 5 articles with a maximum of 3 keep the first 3. The rows then become
            // [null, a0, a1, a2], a count of 4.
            this.mArticles = this.mArticles.subList(0, this.mWidget.getNbMaxArticles());
        }

        if (this.mArticles != null) {
            // A fresh copy, so later changes to mArticles only show up after this method runs
            // again. When mArticles is null the previous mItems is kept.
            this.mItems = new ArrayList<>(this.mArticles);
            this.mItems.add(0, null);
        }
    }

    @Override
    public int getItemCount() {
        if (this.mItems != null) {
            return this.mItems.size();
        }

        return 0;
    }

    @Override
    public long getItemId(final int position) {
        if (this.mItems != null) {
            return this.mItems.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the placeholder entry is null, so only position 0 becomes the space row.
        if (this.mItems.get(position) == null) {
            return TYPE_SPACE;
        }
        return TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup pParent, final int pViewType) {

        // Espace en début de playlist
        if (pViewType == TYPE_SPACE) {
            // The space row gets no computed size and no binding.
            return new ViewHolderArticle(APIUpgradeHelper
                            .inflate(this.mActivity.getLayoutInflater(), R.layout.item_section_playlist_space, pParent), null);
        }

        final View view;

        // Inflation en fonction du widget
        if (this.mWidget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_BIG) {
            view = APIUpgradeHelper.inflate(this.mActivity.getLayoutInflater(), R.layout.item_section_widget_playlist_article_big, pParent);
        } else {
            view = APIUpgradeHelper.inflate(this.mActivity.getLayoutInflater(), R.layout.item_section_widget_playlist_article_small, pParent);
        }

        final RecyclerView.ViewHolder viewHolderArticle = new ViewHolderArticle(view, null);

        // Gives the article card its cached width and height before it is first shown.
        this.setLayoutParamsItem(view);
        return viewHolderArticle;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        /**
         * NB: Il n'y a pas de vue "Espace" à binder.
         */
        if (TYPE_ARTICLE == this.getItemViewType(position)) {
            final DPIArticle dpiArticle = (DPIArticle) this.mItems.get(position);
            final ViewHolderArticle viewHolderArticle = (ViewHolderArticle) holder;

            // The click listener receives this adapter, and the tag carries the article for the
            // tapped row.
            holder.itemView.setTag(dpiArticle);
            holder.itemView.setOnClickListener(new OnArticleTemplateClickListener(this));

            LayoutHelper.displayTitle(this.mActivity, dpiArticle, viewHolderArticle);
            if (this.mWidget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_BIG) {
                // Big playlists first get the large title size.
                viewHolderArticle.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mActivity
                                .getResources()
                                .getDimension(R.dimen.section_widget_playlist_small_sport__textSize__article_title_big));
            }
            FontManager.setTypeFace(this.mActivity, viewHolderArticle.textViewTitle, this.mFontTitle);
            // This runs after the big-widget size, so a non-zero mSizeTitle overrides it with the
            // regular title dimension for every widget type.
            if (this.mSizeTitle != 0) {
                viewHolderArticle.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mActivity
                                .getResources()
                                .getDimension(R.dimen.section_widget_playlist_small_sport__textSize__article_title));
            }

            if (LayoutHelper.isValidPicture(dpiArticle, DPIPicture.PicturePreset.MEDIUM)) {
                final PictureLoadingListener listener = new
                                PictureLoadingListener(viewHolderArticle.imageViewPicture, false, false);

                // Clips the image to its outline shape while it is loaded.
                viewHolderArticle.imageViewPicture.setClipToOutline(true);

                // Loads the medium preset of the first picture, which isValidPicture has approved
                // for this preset.
                ImageLoader.getInstance().displayImage(dpiArticle.getPictures().get(0)
                                .getPreset(DPIPicture.PicturePreset.MEDIUM), viewHolderArticle
                                .imageViewPicture, null, listener);
            } else {
                // Without a usable picture, the image view gets the failure handling directly.
                LayoutHelper.onPictureLoadingFailed(viewHolderArticle.imageViewPicture, null, false, false);
            }

            LayoutHelper.displaySubscriberOnly(this.mActivity, dpiArticle, viewHolderArticle);
            LayoutHelper.displayPlayIcon(this.mActivity, dpiArticle, viewHolderArticle);
        }
    }

    @Override
    public void onArticleSelected(final DPIArticle dpiArticle, final int position) {
        // The index is looked up in mArticles, which has no spacer, so it is one less than the
        // adapter position of the same article.
        LayoutHelper.onArticleTemplateSectionClicked(this.mActivity, this.mSection, this
                        .mWidget, dpiArticle, this.mArticles.indexOf(dpiArticle), position);
    }

    @Override
    public void onWidgetSelected(DPIArticle dpiArticle) {
        LayoutHelper.onWidgetTemplateSectionClicked(this.mActivity, dpiArticle);
    }

    /**
     * @return articles
     */
    List<DPIArticle> getArticles() {
        return this.mArticles;
    }

    private void setLayoutParamsItem(final View v) {
        // Computed only while either cached value is still zero, then reused for every card.
        if (this.mItemWidth == 0 || this.mItemHeight == 0) {
            // For example, a 360 dp screen with a ratio of 0.4 gives 144 dp of width. A cell ratio
            // of 1.5 then gives 216 dp of height. Both are rounded to whole dp and converted to
            // pixels.
            final double itemWidth = WindowHelper.getDeviceWidthInDp(this.mActivity) * this.getRatioScreen();
            final double itemHeight = this.getRatioCell() * itemWidth;

            this.mItemWidth = WindowHelper.convertDpToPixel(this.mActivity, (int) Math.round(itemWidth));
            this.mItemHeight = WindowHelper.convertDpToPixel(this.mActivity, (int) Math.round(itemHeight));
        }

        final FrameLayout.LayoutParams container_header_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container_header_params.width = this.mItemWidth;
        container_header_params.height = this.mItemHeight;

        // Only the inner container is resized. The inflated root keeps its own parameters.
        v.findViewById(R.id.container_main).setLayoutParams(container_header_params);
    }

    private float getRatioScreen() {
        final TypedValue typedValue = new TypedValue();

        // The small, favourites and local playlists share the small screen ratio. For any other
        // type the TypedValue stays unset, so getFloat returns 0 and cards get zero width.
        if (this.mWidget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_SMALL || DPIWidget.WidgetType.FAVORITES == this.mWidget.getWidgetType() || DPIWidget.WidgetType.PLAYLIST_LOCALE == this.mWidget.getWidgetType()) {
            this.mActivity.getResources().getValue(R.dimen.section_widget_playlist_small__dimen__ratioScreen, typedValue, true);
        } else if (this.mWidget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_BIG) {
            this.mActivity.getResources().getValue(R.dimen.section_widget_playlist_big__dimen__ratioScreen, typedValue, true);
        }

        return typedValue.getFloat();
    }

    private float getRatioCell() {
        final TypedValue typedValue = new TypedValue();

        // Uses the same type grouping as getRatioScreen. The big playlist reads a separate
        // cell-ratio resource, and other types again yield 0.
        if (DPIWidget.WidgetType.PLAYLIST_SMALL == this.mWidget.getWidgetType() || DPIWidget.WidgetType.FAVORITES == this.mWidget.getWidgetType() || DPIWidget.WidgetType.PLAYLIST_LOCALE == this.mWidget.getWidgetType()) {
            this.mActivity.getResources().getValue(R.dimen.section_widget_playlist_small__dimen__ratioCell, typedValue, true);
        } else if (DPIWidget.WidgetType.PLAYLIST_BIG == this.mWidget.getWidgetType()) {
            this.mActivity.getResources().getValue(R.dimen.section_widget_playlist_small_sport_big__dimen__ratioCell, typedValue, true);
        }

        return typedValue.getFloat();
    }
}
