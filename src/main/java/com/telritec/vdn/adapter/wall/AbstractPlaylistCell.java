/*
 * Base for wall cells that show a scrolling strip of articles and ads inside one RecyclerView row.
 * displayCell stores the row's holder, turns the widget into a section and, by content type,
 * requests a menu, requests articles or builds an ad-only strip. Article results come back through
 * onGetArticles, which trims them to the widget maximum and installs a new PlaylistAdapter. The
 * adapter flattens a leading spacer, the articles, an optional banner and native ad slots into one
 * item list and maps each item to a view type. Subclasses supply layouts, style and per-article
 * rendering. The holder and section stored by displayCell are read later by the adapter, the
 * scroll analytics and the load callbacks, so displayCell must run first.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.android.ConnectivityHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.INewsMenuManager;
import com.telritec.mobile.news.interfaces.manager.IArticlesSectionManager;
import com.telritec.mobile.news.listener.OnArticleTemplateClickListener;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.ViewHolderPlaylist;
import com.telritec.vdn.entity.WallWidget;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements both the menu and the article callback interfaces so it can pass itself to
 * NewsMenuManager and ArticlesManager; subclasses choose layouts, style, content type and how each
 * article is drawn.
 */
abstract class AbstractPlaylistCell extends AbstractCell implements INewsMenuManager, IArticlesSectionManager
{
    /**
     * Built from the widget in displayCell and read by article clicks, scroll analytics and every
     * ad request, so it is null until the first display.
     */
    DPISection mSection;

    /**
     * Replaced by a fresh adapter on each non-empty article result and on each ad-only build.
     */
    PlaylistAdapter mPlaylistAdapter;

    /**
     * Holder of the most recent display; load callbacks read this field when they arrive, so
     * results that come after a rebind go into the newer holder's recycler view.
     */
    ViewHolderPlaylist mViewHolder;

    /**
     * Shared by every scroll listener this cell adds, so the scroll-start event is sent at most
     * once per cell instance.
     */
    private boolean mHasScrolled  = false;

    @Override
    public void statusUpdated(DPISection section, ArticlesManager.SectionStatus status) {
        // Nothing to do
    }

    AbstractPlaylistCell(Activity activity, WallWidget wallWidget) {
        super(activity, wallWidget);
    }

    @Override
    public void onArticleSelected(DPIArticle article, int widgetIndex) {
        // The index passed on is the article's place in the plain article list, not its adapter
        // position, so the spacer and ad items do not shift it; an article not in that list gives
        // -1.
        LayoutHelper.onArticleTemplateSectionClicked(mActivity, mSection, null, article, mPlaylistAdapter.getArticles().indexOf(article), widgetIndex);
    }

    @Override
    public AbstractJsonParser getMenuParser(int requestId) {
        return new DPIMenuParser(mActivity);
    }

    @Override
    public void onGetMenu(int requestId, List<DPISection> sections, boolean fromCache) {
        // Nothing to do
    }

    /**
     * Cached results are shown at once and, when a network is available, a second request follows
     * whose answer rebuilds the strip; an empty fresh result hides the widget, while an empty
     * cached result leaves it as it is.
     */
    @Override
    public void onGetArticles(int requestId, DPISection currentSection, int articlesCount, boolean fromCache, ArrayList<DPIArticle> articles, int requestSource) {
        if (CollectionUtils.isNotEmpty(articles)) {
            List<DPIArticle> displayedArticles = articles;
            // A limit of zero means no limit. Example: a limit of 6 with 10 articles keeps the
            // first 6; with 4 articles the whole list is used.
            if (mWidget.getNbMaxArticles() != 0 && articles.size() >= mWidget.getNbMaxArticles()) {
                displayedArticles = articles.subList(0, mWidget.getNbMaxArticles());
            }

            mPlaylistAdapter = new PlaylistAdapter(displayedArticles);
            mViewHolder.recyclerView.setAdapter(mPlaylistAdapter);
            configureRecyclerView();
            mHasBuilt = true;
        }
        else if (!fromCache) {
            hideWidget();
        }

        // If the articles come from cache, we make a new request
        if (fromCache && AppHelper.isNetworkConnection(mActivity)) {
            loadArticles(currentSection, false);
        }
    }

    @Override
    public void displayCell(RecyclerView.ViewHolder holder) {
        // The holder must be stored before any load starts, because the load callbacks and
        // loadAdvertising install the adapter through it.
        if (holder instanceof ViewHolderPlaylist) {
            mViewHolder = (ViewHolderPlaylist) holder;
            displayPlaylist(mViewHolder);

            // Built after displayPlaylist runs, so inside displayPlaylist mSection still holds the
            // section of the previous display, or null the first time.
            mSection = convertWidgetToSection();

            if (PlaylistContentType.MENU == getPlaylistContentType()) {
                loadMenu(mWidget.getFeed());
            }
            else if (PlaylistContentType.SECTION == getPlaylistContentType()) {
                // Always get the articles from cache if the level of connectivity is lower than 3G
                // Otherwise always make a request
                final boolean isFast3GConnection = ConnectivityHelper.isConnectedFast(mActivity);
                // True when there is no network or the link is not fast; it goes to loadArticles
                // as its second argument, which is handed straight to ArticlesManager as its last
                // parameter.
                final boolean forceRequestFromServer = !AppHelper.isNetworkConnection(mActivity) || !isFast3GConnection;

                loadArticles(mSection, forceRequestFromServer);
            }
            else if (PlaylistContentType.ADVERTISING == getPlaylistContentType()) {
                loadAdvertising();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v = APIUpgradeHelper.inflate(inflater, R.layout.item_wall_widget_playlist, parent);
        return (new ViewHolderPlaylist(v));
    }

    private void loadMenu(String sectionId) {
        // Request id 1 is sent with the widget feed as the section id; the answer reaches this
        // cell through getMenuParser and onGetMenu.
        NewsMenuManager.getInstance().getMenuAlternative(mActivity, 1, this, sectionId, false);
    }

    void loadArticles(DPISection currentSection, boolean fromCache) {
        // Uses request id 0; results return to onGetArticles on this cell.
        ArticlesManager.getInstance().getArticles(mActivity, this, 0, currentSection, 0, fromCache);
    }

    private void loadAdvertising() {
        // No article request is made: the no-argument adapter fills itself with native ad slots up
        // to the widget's article maximum.
        mPlaylistAdapter = new PlaylistAdapter();
        mViewHolder.recyclerView.setAdapter(mPlaylistAdapter);
        configureRecyclerView();
        mHasBuilt = true;
    }

    /**
     * Runs after each adapter install; direction, bottom padding and background depend on the
     * widget type, the playlist style and the locale flag.
     */
    private void configureRecyclerView() {
        mViewHolder.recyclerView.setHasFixedSize(true);

        if (getWidget().getWidgetType() == WallWidget.WidgetType.PLAYLIST_UNE_V2 || getWidget().getWidgetType() == WallWidget.WidgetType.PLAYLIST_VERTICAL) {
            mViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        } else {
            mViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        }

        // The locale check wins over SMALL, so a locale cell always gets the locale margin
        // whatever its style.
        if (PlaylistStyle.SMALL == getPlaylistStyle() && !isLocaleCell()) {
            mViewHolder.recyclerView.setPadding(0, 0, 0, (int) mActivity.getResources().getDimension(R.dimen.itemWallWidgetPlaylistCellSmall__dimen__marginBottom));
        } else if (isLocaleCell()) {
            mViewHolder.recyclerView.setPadding(0, 0, 0, (int) mActivity.getResources().getDimension(R.dimen.itemWallWidgetPlaylistCellSmallLocale__dimen__marginBottom));
        } else {
            mViewHolder.recyclerView.setPadding(0, 0, 0, (int) mActivity.getResources().getDimension(R.dimen.itemWallWidgetPlaylistCellNormal__dimen__marginBottom));
        }

        if (isLocaleCell()) {
            mViewHolder.recyclerView.setBackgroundColor(mActivity.getResources().getColor(R.color.itemWallWidgetLocale__bgColor));
        }
        // dx is positive only on a rightward horizontal scroll, so vertical strips never send this
        // event; title and tags context come from mSection.
        mViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mHasScrolled && dx > 0) {
                    mHasScrolled = true;
                    Bundle b = new Bundle();
                    b.putString(mActivity.getString(R.string.analytics__playlist__param__title), mSection.getTitle());
                    b.putString(mActivity.getString(R.string.analytics__playlist__param__sectionContext), mSection.getWallyTagsContext());
                    AnalyticsFactory.getInstance().trackFirebaseEvent(mActivity, mActivity.getString(R.string.analytics__playlist__scrollStart), b);
                    // Send event firebase scrollStart
                }
            }
        });
    }

    abstract void displayPlaylist(ViewHolderPlaylist viewHolder);

    @Override
    boolean canDisplayCell() {
        return true;
    }

    @Override
    boolean hasHeader() {
        return true;
    }

    @Override
    boolean isLocaleCell() {
        return false;
    }

    /**
     * Plain holder for ad rows; the ad views are added into its item view at bind time.
     */
    private class ViewHolderAdvertising extends RecyclerView.ViewHolder {

        ViewHolderAdvertising(View itemView) {
            super(itemView);
        }
    }

    /**
     * Item list layout: index 0 is a null spacer followed by the articles, with banner and native
     * ad markers inserted among them; each entry's view type follows from its class, its position
     * and the widget type.
     */
    class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_ARTICLE = 1;
        private static final int TYPE_ARTICLE_LARGE = 2;
        private static final int TYPE_ADVERTISING = 3;
        private static final int TYPE_ADVERTISING_BANNER = 4;
        private static final int TYPE_SPACE = 0;

        /**
         * Marks an ad without a slot index, and ends the native ad placement loop once configured
         * positions run out.
         */
        private static final int NO_POSITION = -1;

        /**
         * Articles as received, without spacer or ads; used for click indexes.
         */
        private List<DPIArticle> mArticles;
        /**
         * Display list built by assignItemsPositions; null entries are spacers.
         */
        private ArrayList<Object> mItems;

        /**
         * Item size in pixels, computed for the first sized view and reused for all later ones.
         */
        private int mItemWidth = 0;
        private int mItemHeight = 0;

        /**
         * Ad-only form: with no articles, assignItemsPositions fills the strip with native ad
         * slots.
         */
        PlaylistAdapter() {
            mItems = new ArrayList<>();
            mArticles = new ArrayList<>();

            assignItemsPositions();
        }

        PlaylistAdapter(List<DPIArticle> articles) {
            // Kept as given, so a subList from onGetArticles stays a view over the caller's list.
            mArticles = articles;

            assignItemsPositions();
        }


        /**
         * The native ad with configured position p is inserted just before the p-th article; the
         * spacer, the banner and earlier ads are not counted. Example with articles A to E, no
         * banner and positions {3, 5}: the list becomes [null, A, B, ad1, C, D, ad2, E]. With only
         * two articles and position 3 the loop ends first and no ad is added.
         */
        private void assignItemsPositions() {
            int advertisingCount = 1;

            mItems = new ArrayList<>(mArticles);
            mItems.add(0,null);

            // If we didn't have articles in wall in the wider case
            if (CollectionUtils.isEmpty(mArticles)) {
                // Empty article list: nbMaxArticles native ad slots numbered 1, 2, ... follow the
                // spacer; a maximum of zero leaves only the spacer.
                for (int i = 1; i <= mWidget.getNbMaxArticles(); i++) {
                    mItems.add(i, new AdvertisingItem(advertisingCount, AdType.NATIVE_AD));
                    advertisingCount++;
                }
            } else if (hasEmbedNativeAds()) {

                // TODO: We need to refactor this
                if (AppConfigurator.hasBannerInFirstPlaylist(mActivity) && getPlaylistStyle() == PlaylistStyle.NO_STYLE_VERTICAL) {
                    // Index 2 puts the banner right after the first article; it has no ad index
                    // and, as a non-article, does not advance the article count.
                    mItems.add(2, new AdvertisingItem(NO_POSITION, AdType.BANNER));
                }

                int articleCount = 0;
                int visualPositionAdvertising = getNativeAdVisualPosition(advertisingCount);

                // mItems.size() is read on each pass, so inserted ads extend the loop; it stops at
                // the end of the list or once the configured positions run out.
                for (int cellPosition = 0; cellPosition < mItems.size() && visualPositionAdvertising != NO_POSITION; cellPosition++) {

                    // Global count in adapter to support big and smalls rows
                    if(++articleCount == visualPositionAdvertising) {
                        mItems.add(cellPosition, new AdvertisingItem(advertisingCount, AdType.NATIVE_AD));
                        advertisingCount++;

                        visualPositionAdvertising = getNativeAdVisualPosition(advertisingCount);
                    }

                    // Any non-article at this index, whether the spacer, the banner or the ad just
                    // inserted, takes back its increment, so the count stays the number of
                    // articles passed; the displaced article is counted on the next pass.
                    if(!(mItems.get(cellPosition) instanceof DPIArticle)) {
                        articleCount--;
                    }
                }
            }
        }

        /**
         * Looks up a 1-based ad number in the configured positions after an ascending sort, so the
         * single forward pass meets them in order. Example: config {7, 3} with number 2 gives 7;
         * number 3 gives NO_POSITION.
         */
        private int getNativeAdVisualPosition(int advertisingNumber) {
            int[] customNativeAdsPositions = AppConfigurator.getAdvertisingDFPPositionsNativeAdsArticlePlaylist(mActivity);
            Arrays.sort(customNativeAdsPositions);

            advertisingNumber--; // Index begin at zero

            if ((advertisingNumber > NO_POSITION) && (customNativeAdsPositions.length > advertisingNumber)) {
                return customNativeAdsPositions[advertisingNumber];
            }

            return NO_POSITION;
        }

        /**
         * Returns the 1-based ordinal of the article at adapterPosition among articles only.
         * Example: [null, A, B, ad, C] at position 4 gives 3; for a non-article position the total
         * article count comes back.
         */
        private int getArticleVisualPosition(int adapterPosition) {
            int visualPosition = 0;

            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof DPIArticle) {
                    visualPosition++;

                    // We found it
                    if (adapterPosition == i) { return visualPosition; }
                }
            }

            return visualPosition;
        }


        List<DPIArticle> getArticles() {
            return mArticles;
        }

        @Override
        public int getItemCount() {
            return (mItems != null) ? mItems.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return (mItems != null) ? mItems.get(position).hashCode() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            Object object = mItems.get(position);

            // Check if is a space
            if (object == null) {
                return TYPE_SPACE;
            } else if (object instanceof DPIArticle) {
                if (mWidget.getWidgetType() == WallWidget.WidgetType.PLAYLIST_UNE_V2 || mWidget.getWidgetType() == WallWidget.WidgetType.PLAYLIST_VERTICAL) {
                    // Only the item right after the spacer can use the large layout, and only for
                    // the two vertical widget types.
                    if (position == 1) {
                        return TYPE_ARTICLE_LARGE;
                    }
                }
                return TYPE_ARTICLE;
            } else if((object instanceof AdvertisingItem) && ((AdvertisingItem) object).getAdType() == AdType.BANNER) {
                return TYPE_ADVERTISING_BANNER;
            } else {
                return TYPE_ADVERTISING;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Space
            if (viewType == TYPE_SPACE) {
                View view = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(),
                        R.layout.item_wall_widget_space, parent);

                // The spacer reuses ViewHolderArticle but is never bound, since onBindViewHolder
                // handles only article and ad types.
                return new ViewHolderArticle(view, null);
            } else if (TYPE_ADVERTISING == viewType) {
                View view = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(),
                            getItemAdvertisingLayoutResId(), parent);

                ViewHolderAdvertising viewHolder = new ViewHolderAdvertising(view);

                // Ad and article layouts must contain a container_main view unless the style is
                // one of the NO_STYLE values, where sizing is skipped.
                setLayoutParamsItem(view);
                return viewHolder;
            } else if (TYPE_ADVERTISING_BANNER == viewType) {
                View view = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(),
                            getItemAdvertisingBannerLayoutResId(), parent);

                ViewHolderAdvertising viewHolder = new ViewHolderAdvertising(view);

                setLayoutParamsItem(view);
                return viewHolder;
            }
            // Articles
            else {
                View view;

                // TODO: Refactor !
                if (TYPE_ARTICLE_LARGE == viewType) {
                    view = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), getItemLayoutLargeResId(), parent);
                } else {
                    view = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), getItemLayoutResId(), parent);
                }

                ViewHolderArticle viewHolder = new ViewHolderArticle(view, null);
                setLayoutParamsItem(view);
                return viewHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // TODO: Refactor !
            if (TYPE_ARTICLE == getItemViewType(position) ||
                TYPE_ARTICLE_LARGE == getItemViewType(position)) {

                DPIArticle article = (DPIArticle) mItems.get(position);
                holder.itemView.setTag(article);
                holder.itemView.setOnClickListener(new OnArticleTemplateClickListener(AbstractPlaylistCell.this));

                displayItemArticle((ViewHolderArticle) holder, position, getArticleVisualPosition(position), article);

            } else if (TYPE_ADVERTISING == getItemViewType(position)) {
                // Each native ad row holds two ads, loaded with slot indexes index and index + 1
                // under two separate placements; only the first shows the header.
                int index = ((AdvertisingItem) mItems.get(position)).getIndex();

                View smartBannerAdView1 = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(),
                    R.layout.include_cell_advertising_native);
                View smartBannerAdView2 = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(),
                    R.layout.include_cell_advertising_native);

                smartBannerAdView1.findViewById(R.id.advertising_header).setVisibility(View.VISIBLE);

                LinearLayoutCompat layout = (LinearLayoutCompat) holder.itemView.findViewById(R.id.container_advertising);
                // Cleared first because a recycled holder still carries the ad views of its
                // earlier bind.
                layout.removeAllViews();

                layout.addView(smartBannerAdView1);
                layout.addView(smartBannerAdView2);

                loadAdvertising(AdType.NATIVE_AD, AdPlacement.NATIVE_AD__ARTICLE_PLAYLIST_1, index,
                        (ViewGroup) smartBannerAdView1);

                loadAdvertising(AdType.NATIVE_AD, AdPlacement.NATIVE_AD__ARTICLE_PLAYLIST_2, index + 1,
                        (ViewGroup) smartBannerAdView2);
            } else if (TYPE_ADVERTISING_BANNER == getItemViewType(position)) {
                int index = ((AdvertisingItem) mItems.get(position)).getIndex();
                // The banner is loaded straight into the row's own item view.
                loadAdvertising(AdType.BANNER, AdPlacement.BANNER_WALL, index, (ViewGroup) holder.itemView);
            }
        }

        /**
         * Every request carries the section's tags context, so mSection must be set before any ad
         * row binds.
         */
        private void loadAdvertising(AdType adType, AdPlacement adPlacement, int position, ViewGroup layout) {
            AdParams params = new AdParams(mActivity, adType, adPlacement);
            params.setAdIndex(position);
            params.setContext(mSection.getWallyTagsContext());
            params.setAdContainer(layout);
            params.setImpressionEnabled(true);
            params.setHasFullScreenWidth(true);

            DFPManager.loadAd(params);
        }

        private void setLayoutParamsItem(View view) {
            // NO_STYLE layouts keep the sizes given in their XML.
            if (AbstractPlaylistCell.this.getPlaylistStyle() == PlaylistStyle.NO_STYLE_UNE_V2 || AbstractPlaylistCell.this.getPlaylistStyle() == PlaylistStyle.NO_STYLE_VERTICAL) {
                return;
            }

            // Example: a 360 dp wide screen with a screen ratio of 0.8 gives 288 dp wide, and
            // SMALL multiplies that by 1.215 for about 350 dp high; both are turned into pixels
            // once and cached.
            if (mItemWidth == 0 || mItemHeight == 0) {
                // Compute the width of item
                double itemWidthDp = WindowHelper.getDeviceWidthInDp(mActivity) * getRatioScreen();

                // Compute the height of item
                double itemHeightDp = itemWidthDp * getPlaylistStyle().getRatioItem();

                // Get pixels from dp
                mItemWidth = WindowHelper.convertDpToPixel(mActivity, (int) Math.round(itemWidthDp));
                mItemHeight = WindowHelper.convertDpToPixel(mActivity, (int) Math.round(itemHeightDp));

            }

            // Prepare the layout to adjust
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

            lp.width = mItemWidth;
            lp.height = mItemHeight;

            // Adjust the container main
            view.findViewById(R.id.container_main).setLayoutParams(lp);
        }

        /**
         * Reads a float from a dimension resource, so the resource must hold a float value; SMALL
         * uses its own ratio and every other style the normal one.
         */
        private float getRatioScreen() {
            TypedValue myTypedValue = new TypedValue();

            if (PlaylistStyle.SMALL == getPlaylistStyle()) {
                mActivity.getResources().getValue(R.dimen.itemWallWidgetPlaylist__dimen__ratioScreen_playlistSmall, myTypedValue, true);
            } else {
                mActivity.getResources().getValue(R.dimen.itemWallWidgetPlaylist__dimen__ratioScreen_playlistNormal, myTypedValue, true);
            }

            return myTypedValue.getFloat();
        }

        /**
         * Marker kept in the item list for an ad slot: the index goes to the ad request, and it is
         * NO_POSITION for the banner.
         */
        private class AdvertisingItem {
            private int mIndex;
            private AdType mAdType;

            AdvertisingItem(int index, AdType adType) {
                mIndex = index;
                mAdType = adType;
            }

            int getIndex() {
                return mIndex;
            }

            AdType getAdType() {
                return mAdType;
            }
        }


    }

    /**
     * When false, articles are shown with no banner or native ad slots; the empty-article case
     * still fills the strip with ads.
     */
    abstract boolean hasEmbedNativeAds();

    abstract int getItemLayoutResId();

    abstract int getItemLayoutLargeResId();

    abstract int getItemAdvertisingLayoutResId();

    abstract int getItemAdvertisingBannerLayoutResId();

    abstract PlaylistStyle getPlaylistStyle();

    /**
     * Receives the adapter position and the 1-based article ordinal from getArticleVisualPosition.
     */
    abstract void displayItemArticle(ViewHolderArticle viewHolderArticle, int adapterPosition, int visualPosition, DPIArticle article);

    /**
     * Chooses which load displayCell starts; a null value loads nothing.
     */
    abstract PlaylistContentType getPlaylistContentType();

    void displayTitle(ViewHolderArticle viewHolder, DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, viewHolder);
    }

    void displayChapo(ViewHolderArticle viewHolder, DPIArticle article) {
        LayoutHelper.displayChapo(article, viewHolder.textViewChapo, true, false);
    }

    void displayPicture(ViewHolderArticle viewHolder, DPIArticle article) {
        // The MEDIUM preset of the first picture is used only when LayoutHelper accepts it;
        // otherwise the failure state is shown at once.
        DPIPicture.PicturePreset picturePreset = DPIPicture.PicturePreset.MEDIUM;

        if (LayoutHelper.isValidPicture(article, picturePreset)) {
            PictureLoadingListener imageLoadingListener = new PictureLoadingListener(viewHolder.imageViewPicture, false, false);

            ImageLoader.getInstance().displayImage(((DPIPicture) article.getPictures().get(0)).getPreset(picturePreset),
                viewHolder.imageViewPicture,
                ImageLoaderHelper.getFadingDisplayImageOptions(),
                imageLoadingListener);
        } else {
            LayoutHelper.onPictureLoadingFailed(viewHolder.imageViewPicture, null, false, false);
        }
    }

    void displayMainDestination(ViewHolderArticle viewHolder, DPIArticle article) {
        viewHolder.textViewMainDestination.setText(article.getMainDestinationName());
    }

    void displaySubscribersOnly(ViewHolderArticle viewHolder, DPIArticle article) {
        LayoutHelper.displaySubscriberOnly(mActivity, article, viewHolder);
    }

    void displayPlayIcons(ViewHolderArticle viewHolder, DPIArticle article) {
        LayoutHelper.displayPlayIcon(mActivity, article, viewHolder);
    }

    /**
     * These setters act on mViewHolder, so they only work once displayCell has stored a holder.
     */
    void setDescription(String text) {
        mViewHolder.textViewDescription.setVisibility(View.VISIBLE);
        mViewHolder.textViewDescription.setText(StringUtils.firstLetterToUppercase(text));
    }

    void setActionSettings(View.OnClickListener onclickListenerActionMore) {
        mViewHolder.buttonCustomAction.setVisibility(View.VISIBLE);
        mViewHolder.buttonCustomAction.setOnClickListener(onclickListenerActionMore);
    }

    void setActionsSeeLocale(View.OnClickListener onclickListenerActionSeeLocaleMore) {
        // Swaps the see-all button for the local one.
        mViewHolder.buttonSeeAll.setVisibility(View.GONE);
        mViewHolder.buttonViewLocal.setVisibility(View.VISIBLE);
        mViewHolder.buttonViewLocal.setOnClickListener(onclickListenerActionSeeLocaleMore);
    }

    void setActionSeeAll(View.OnClickListener onclickListenerActionSeeMore) {
        mViewHolder.buttonSeeAll.setVisibility(View.VISIBLE);
        mViewHolder.buttonSeeAll.setOnClickListener(onclickListenerActionSeeMore);
    }

    void setActionSeeAll(ViewHolderPlaylist viewHolder, boolean isLocaleCell) {
        // Delegates to the base see-all setup, passing false, only when the holder is marked to
        // use the button.
        if (viewHolder.useButtonSeeAll) {
            super.setSeeAllAction(viewHolder, false, isLocaleCell);
        }
    }

    /**
     * The ratio is item height over width, used by setLayoutParamsItem; the NO_STYLE values are
     * skipped there, so their ratio of 1 sizes nothing.
     */
    enum PlaylistStyle {
        SMALL(1.215),
        NORMAL(1.07),
        NO_STYLE_UNE_V2(1),
        NO_STYLE_VERTICAL(1);

        double mRatioItem = 0;

        PlaylistStyle(double ratioItem) {
            mRatioItem = ratioItem;
        }

        public double getRatioItem() {
            return mRatioItem;
        }
    }

    public enum PlaylistContentType {
        MENU,
        SECTION,
        ADVERTISING
    }
}
