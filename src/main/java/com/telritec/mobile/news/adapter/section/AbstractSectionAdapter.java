/*
 * Adapts the articles of one section to a RecyclerView laid out as a grid of one or two columns.
 * setArticles and addArticles copy the feed pages into mArticles. assignPositions then rebuilds
 * mItems through the overridable assignBasePositions and inserts a BannerItem when ads apply. Each
 * row's view type is a SectionCellType ordinal, which onCreateViewHolder and onBindViewHolder map
 * back to a layout and a display method. The banner is requested only after startLoadingAds, and
 * each ad container is remembered so the host can pause, resume and destroy ads. Article clicks
 * return through OnArticleTemplateClickListener to onArticleSelected.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.SectionCellType;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.ISectionTemplateAdapter;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.telritec.mobile.news.manager.DFPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the articles of a section. Its rows ({@link #mItems}) are the articles, laid out by
 * {@link #assignBasePositions()}, with a banner ad when the list shows ads; each row's view type
 * is the ordinal of its {@link SectionCellType}. A touch on an article opens it through
 * LayoutHelper.
 */
public abstract class AbstractSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ISectionTemplateAdapter {

    protected final Activity mActivity;
    protected RecyclerView mRecyclerView;
    protected DPISection mSection;
    /**
     * Holds the articles of all pages received so far, in order; mItems is rebuilt from it, and
     * onArticleSelected reports indices into this list rather than row positions.
     */
    protected List<DPIArticle> mArticles = new ArrayList<>();
    /**
     * The rows: articles, and the markers of the other rows (FakeItem, banner).
     */
    protected final List<Object> mItems = new ArrayList<>();
    /**
     * Whether the list has a banner ad (when the app shows ads).
     */
    protected boolean mDisplayAdvertising = true;

    /**
     * Created in setRecyclerView; null until a non-null view is given.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Copied into each banner's AdParams when loadBanner runs, so a change applies only to banners
     * loaded afterwards.
     */
    private boolean mIsAdvertisingImpressionEnabled = true;
    /**
     * False until startLoadingAds; while false, banner rows are bound without requesting an ad.
     */
    private boolean mCanLoadAds = false;
    /**
     * Starts true so that paging may try a load before any page has arrived.
     */
    private boolean mHasLoadMore = true;
    /**
     * Containers whose ad has been requested; this list also keeps a rebind from loading the same
     * container twice, and only destroyAds empties it.
     */
    private final List<ViewGroup> mAdContainers = new ArrayList<>();

    protected AbstractSectionAdapter(Activity activity, RecyclerView recyclerView, DPISection section) {
        mActivity = activity;
        mSection = section;
        // Runs after mActivity is set because the GridLayoutManager needs it; getColumnCount is
        // called here from the base constructor, so an override sees its own class's fields before
        // they are initialized.
        setRecyclerView(recyclerView);
    }

    /**
     * The layout of a standard article row.
     */
    protected abstract int getItemLayoutResId();

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Shows the list in this view, laid out in {@link #getColumnCount()} columns.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            // The column count is read only at this moment, so a different count needs another
            // call to this method.
            mLayoutManager = new GridLayoutManager(mActivity, getColumnCount());
            recyclerView.setLayoutManager(mLayoutManager);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * One column on a smartphone, two on a tablet.
     */
    protected int getColumnCount() {
        return isTablet() ? 2 : 1;
    }

    /**
     * The first page of the section: the rows are laid out again.
     */
    public void setArticles(List<DPIArticle> articles) {
        // The entries are copied into a new list, so later changes to the caller's list do not
        // reach the adapter; a null page gives an empty section.
        mArticles = new ArrayList<>();
        if (articles != null) {
            mArticles.addAll(articles);
        }
        // A null or empty first page stops further paging.
        mHasLoadMore = articles != null && !articles.isEmpty();
        assignPositions();
    }

    /**
     * A further page of the section, after the others.
     */
    public void addArticles(List<DPIArticle> articles) {
        if (articles != null) {
            mArticles.addAll(articles);
        }
        // Any empty or null page ends paging: after two pages of 20 articles, an empty third page
        // makes hasLoadMore false, and the rows are still rebuilt.
        mHasLoadMore = articles != null && !articles.isEmpty();
        assignPositions();
    }

    /**
     * Whether a further page may have articles (the last one received had some).
     */
    public boolean hasLoadMore() {
        return mHasLoadMore;
    }

    private void assignPositions() {
        // Rebuilding from scratch keeps subclass markers and the banner from piling up across
        // pages.
        mItems.clear();
        assignBasePositions();
        if (mDisplayAdvertising && AppConfigurator.isAdvertisingEnabled(mActivity) && !mArticles.isEmpty()) {
            // The index is capped at the row count: with 3 rows and a banner position of 5, the
            // banner goes at index 3, the end. There is no banner for an empty section or when ads
            // are off for this list or the app.
            mItems.add(Math.min(getBannerVisualPosition(), mItems.size()), new BannerItem());
        }
        // A full reload, since the banner or subclass markers may move rows that were already
        // shown.
        notifyDataSetChanged();
    }

    /**
     * Lays the rows out: the articles, by default.
     */
    public void assignBasePositions() {
        // Overrides must add to mItems, which assignPositions has just cleared; the banner is
        // inserted after this returns.
        mItems.addAll(mArticles);
    }

    /**
     * The row of the banner ad.
     */
    protected int getBannerVisualPosition() {
        // An index into the rows built by assignBasePositions; 0 puts the banner above everything.
        return 0;
    }

    /**
     * Whether the ads shown count as seen (not when the page came from the cache).
     */
    public void setIsAdvertisingImpressionEnabled(boolean isAdvertisingImpressionEnabled) {
        mIsAdvertisingImpressionEnabled = isAdvertisingImpressionEnabled;
    }

    /**
     * The ads of the list are loaded from now on (the section is on screen).
     */
    public void startLoadingAds() {
        // Every row is bound again, so banner rows already on screen now request their ad.
        mCanLoadAds = true;
        notifyDataSetChanged();
    }

    public void pauseAds() {
        // Acts on every container loaded so far, including ones scrolled off screen.
        for (ViewGroup container : mAdContainers) {
            DFPManager.pauseAd(container);
        }
    }

    public void resumeAds() {
        for (ViewGroup container : mAdContainers) {
            DFPManager.resumeAd(container);
        }
    }

    public void destroyAds() {
        for (ViewGroup container : mAdContainers) {
            DFPManager.destroyAd(container);
        }
        // Emptied so that a later bind may load a fresh ad into the same container views.
        mAdContainers.clear();
    }

    /**
     * The newspaper of the day changed: the rows are drawn again.
     */
    public void refreshWidgetNewspaper() {
        notifyDataSetChanged();
    }

    protected boolean isSmartphone() {
        return !isTablet();
    }

    protected boolean isTablet() {
        return AppHelper.isTablet(mActivity);
    }

    /**
     * Whether an article is shown large: when the feed says so.
     */
    protected boolean isLarge(DPIArticle article) {
        // Compares with the constant first, so a null cell type gives false rather than throwing.
        return DPIArticle.CellType.LARGE == article.getCellType();
    }

    /**
     * Where the favourites of this list are said to come from.
     */
    protected BookmarkEventSource getBookmarkEventSource() {
        return BookmarkEventSource.SECTION;
    }

    protected View inflateLayout(ViewGroup parent, @LayoutRes int layoutResId) {
        return APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), layoutResId, parent);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order: FakeItem, BannerItem, CIBLE_TOP articles, large articles, then
        // every other row as a standard article. Because isLarge can be overridden, a subclass
        // changes which articles get the large layout here and in onBindViewHolder alike.
        Object item = mItems.get(position);
        SectionCellType type;
        if (item instanceof FakeItem) {
            type = SectionCellType.FAKE;
        } else if (item instanceof BannerItem) {
            type = SectionCellType.AD_BANNER;
        } else if (item instanceof DPIArticle && DPIArticle.CellType.CIBLE_TOP == ((DPIArticle) item).getCellType()) {
            type = SectionCellType.ARTICLE_CIBLE_TOP;
        } else if (item instanceof DPIArticle && isLarge((DPIArticle) item)) {
            type = SectionCellType.ARTICLE_LARGE;
        } else {
            type = SectionCellType.ARTICLE_STANDARD;
        }
        return type.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns the ordinal back into the enum; the live cases are reached only when an overriding
        // getItemViewType returns them.
        switch (SectionCellType.values()[viewType]) {
            case FAKE:
                return new ViewHolderFake(inflateLayout(parent, R.layout.item_section_fake));
            case AD_BANNER:
                // A bare FrameLayout built in code serves directly as the ad container that
                // loadBanner fills.
                return new ViewHolderAdvertising(new FrameLayout(mActivity));
            case ARTICLE_CIBLE_TOP:
                // Each article holder gets its own click listener, which reports back to this
                // adapter as the ISectionTemplateAdapter.
                return new ViewHolderArticle(inflateLayout(parent, R.layout.item_section_article_cibletop), new OnArticleTemplateClickListener(this));
            case ARTICLE_LARGE:
                return new ViewHolderArticle(inflateLayout(parent, R.layout.item_section_article_large), new OnArticleTemplateClickListener(this));
            case ARTICLE_LIVE_STANDARD:
            case ARTICLE_LIVE_STICKY:
                return new ViewHolderArticle(inflateLayout(parent, R.layout.item_section_article_live), new OnArticleTemplateClickListener(this));
            default:
                return new ViewHolderArticle(inflateLayout(parent, getItemLayoutResId()), new OnArticleTemplateClickListener(this));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        // The banner holder is tested first, whatever the row object is.
        if (holder instanceof ViewHolderAdvertising) {
            loadBanner((ViewGroup) holder.itemView);
        } else if (item instanceof DPIArticle && holder instanceof ViewHolderArticle) {
            DPIArticle article = (DPIArticle) item;
            ViewHolderArticle viewHolder = (ViewHolderArticle) holder;
            viewHolder.itemView.setTag(article);
            // Any type other than CIBLE_TOP and LARGE, live ones included, is drawn by
            // displayArticleStandard.
            switch (SectionCellType.values()[getItemViewType(position)]) {
                case ARTICLE_CIBLE_TOP:
                    displayArticleCibleTop(viewHolder, article);
                    break;
                case ARTICLE_LARGE:
                    displayArticleLarge(viewHolder, article, position);
                    break;
                default:
                    displayArticleStandard(viewHolder, article, position);
                    break;
            }
        }
    }

    private void loadBanner(ViewGroup container) {
        // While ads are not yet allowed the container stays empty until startLoadingAds rebinds
        // it; a container already recorded is not loaded again when its row is bound again.
        if (!mCanLoadAds || mAdContainers.contains(container)) {
            return;
        }
        // Recorded before loading so that pause, resume and destroy reach it.
        mAdContainers.add(container);
        AdParams adParams = new AdParams(mActivity, AdType.BANNER, AdPlacement.SECTION_TOP);
        // One top-of-section banner at full screen width, targeted with the section's tags context
        // when a section is set.
        adParams.setAdIndex(AdPlacement.NO_INDEX);
        adParams.setAdContainer(container);
        adParams.setContext(mSection != null ? mSection.getWallyTagsContext() : null);
        adParams.setImpressionEnabled(mIsAdvertisingImpressionEnabled);
        adParams.setHasFullScreenWidth(true);
        DFPManager.loadAd(adParams);
    }

    protected void displayArticleStandard(ViewHolderArticle viewHolder, DPIArticle article, int position) {
        LayoutHelper.displayTitle(mActivity, article, viewHolder);
        LayoutHelper.displayMeta(article, viewHolder, true);
        // Standard rows use the MEDIUM preset and keep the picture's parent visible when no
        // picture can be shown.
        displayArticlePicture(viewHolder, article, DPIPicture.PicturePreset.MEDIUM, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, viewHolder);
        LayoutHelper.displayPlayIcon(mActivity, article, viewHolder);
    }

    protected void displayArticleLarge(ViewHolderArticle viewHolder, DPIArticle article, int position) {
        LayoutHelper.displayTitle(mActivity, article, viewHolder);
        LayoutHelper.displayMeta(article, viewHolder, true);
        // Large rows differ from standard rows only by the LARGE picture preset and their layout.
        displayArticlePicture(viewHolder, article, DPIPicture.PicturePreset.LARGE, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, viewHolder);
        LayoutHelper.displayPlayIcon(mActivity, article, viewHolder);
    }

    /**
     * CIBLE_TOP rows show only the title and meta, with no picture.
     */
    protected void displayArticleCibleTop(ViewHolderArticle viewHolder, DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, viewHolder);
        LayoutHelper.displayMeta(article, viewHolder, true);
    }

    /**
     * Shows the article's first picture in this preset; without one, the picture view is hidden
     * (with its parent when hideParent).
     */
    protected void displayArticlePicture(ViewHolderArticle viewHolder, DPIArticle article, DPIPicture.PicturePreset picturePreset, boolean hideParent) {
        // Layouts without a picture view skip this step.
        if (viewHolder.imageViewPicture == null) {
            return;
        }
        if (LayoutHelper.isValidPicture(article, picturePreset)) {
            // Only the first picture of the article is used; the listener handles success or
            // failure on the same view with the same hideParent choice.
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(picturePreset), viewHolder.imageViewPicture,
                    ImageLoaderHelper.getBaseDisplayImageOptions(), new PictureLoadingListener(viewHolder.imageViewPicture, true, hideParent));
        } else {
            // Goes straight to the failure handling, which gives the same result as a failed load.
            LayoutHelper.onPictureLoadingFailed(viewHolder.imageViewPicture, null, true, hideParent);
        }
    }

    @Override
    public void onArticleSelected(DPIArticle article, int picturePosition) {
        // The index is found by equality in mArticles, so banner or FakeItem rows do not shift it;
        // an article missing from the list gives -1.
        LayoutHelper.onArticleTemplateSectionClicked(mActivity, mSection, null, article, mArticles.indexOf(article), picturePosition);
    }

    @Override
    public void onWidgetSelected(DPIArticle article) {
        LayoutHelper.onWidgetTemplateSectionClicked(mActivity, article);
    }

    /**
     * A row that shows nothing (e.g. the space before a list's title).
     */
    public static class FakeItem {
    }

    /**
     * The row of the banner ad.
     */
    private static class BannerItem {
    }

    private static class ViewHolderFake extends RecyclerView.ViewHolder {
        ViewHolderFake(View itemView) {
            super(itemView);
        }
    }

    /**
     * The row of an ad: its view is the ad's container.
     */
    public static class ViewHolderAdvertising extends RecyclerView.ViewHolder {
        public ViewHolderAdvertising(View itemView) {
            super(itemView);
        }
    }

    /**
     * The views of the general elections widget: a button, or a picture with a title.
     */
    public static class ViewHolderWidgetGeneralElections extends RecyclerView.ViewHolder {

        public final ViewFlipper viewFlipper;
        public final Button button;
        public final TextView textView;
        public final ImageButton imageButton;

        public ViewHolderWidgetGeneralElections(View itemView) {
            super(itemView);
            // findViewById returns null for any id missing from the inflated layout, so callers
            // must check each field.
            viewFlipper = itemView.findViewById(R.id.viewFlipper);
            button = itemView.findViewById(R.id.button);
            textView = itemView.findViewById(R.id.textView);
            imageButton = itemView.findViewById(R.id.imageButton);
        }
    }

    /**
     * The views of a playlist widget: its title, its articles, its action and its tooltip, or the
     * view shown without articles.
     */
    public static class ViewHolderWidgetPlaylist extends RecyclerView.ViewHolder {

        public final TextView textViewPlaylistTitle;
        public final RecyclerView recyclerView;
        public final TextView textCustomAction;
        public final TextView tooltipView;
        public final ViewFlipper viewFlipper;

        public ViewHolderWidgetPlaylist(View itemView) {
            super(itemView);
            textViewPlaylistTitle = itemView.findViewById(R.id.textView_Playlist_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            textCustomAction = itemView.findViewById(R.id.textView_custom_action);
            tooltipView = itemView.findViewById(R.id.tooltipView);
            viewFlipper = itemView.findViewById(R.id.viewFlipper);
        }
    }

    /**
     * The views of the subscription offer widget.
     */
    public static class ViewHolderWidgetOffer extends RecyclerView.ViewHolder {

        public final TextView textViewPrice;

        public ViewHolderWidgetOffer(View itemView) {
            super(itemView);
            textViewPrice = itemView.findViewById(R.id.textView_price);
        }
    }

    /**
     * The views of the event widget: a main article and two more.
     */
    public static class ViewHolderWidgetEvent extends RecyclerView.ViewHolder {

        public final TextView textViewEventTitle;
        public final View mainArticleView;
        public final TextView textViewMainArticleTitle;
        public final ImageView imageViewMainArticle;
        public final View secondArticleView;
        public final TextView textViewSecondArticleTitle;
        public final ImageView imageViewSecondArticle;
        public final View thirdArticleView;
        public final TextView textViewThirdArticleTitle;
        public final ImageView imageViewThirdArticle;

        public ViewHolderWidgetEvent(View itemView) {
            super(itemView);
            textViewEventTitle = itemView.findViewById(R.id.textView_title);
            mainArticleView = itemView.findViewById(R.id.main_article_view);
            textViewMainArticleTitle = itemView.findViewById(R.id.textView_main_article_title);
            imageViewMainArticle = itemView.findViewById(R.id.imageView_main_article);
            secondArticleView = itemView.findViewById(R.id.second_article_view);
            textViewSecondArticleTitle = itemView.findViewById(R.id.textView_second_article_title);
            imageViewSecondArticle = itemView.findViewById(R.id.imageView_second_article);
            thirdArticleView = itemView.findViewById(R.id.third_article_view);
            textViewThirdArticleTitle = itemView.findViewById(R.id.textView_third_article_title);
            imageViewThirdArticle = itemView.findViewById(R.id.imageView_third_article);
        }
    }
}
