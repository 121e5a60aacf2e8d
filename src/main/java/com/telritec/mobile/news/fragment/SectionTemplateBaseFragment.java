/*
 * Shows a section's articles in a main RecyclerView and, when the section has an embedded section,
 * adds either a floating action button (smartphone) or a second "live" article column (tablet).
 * onPrepare must run before initTemplateViews and configureTemplateView, because both read the
 * embed flags it sets. configureTemplateView fills mAdapters so that each list index equals a
 * section index: 0 for the main section, 1 for the tablet live column. Loaded pages reach
 * loadTemplateElements under that index. Ad lifecycle calls go to every adapter on smartphone and
 * to the banner container on tablet.
 */
package com.telritec.mobile.news.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderWidgetNewspaper;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * View for Article + Live template
 */
public class SectionTemplateBaseFragment extends AbstractSectionFragment {

    /**
     * Used as the log tag when getAdapter cannot build the configured adapter by reflection.
     */
    public static String TAG = "SectionTemplateBaseFragment";

    /***********************************************************************************************
     *  VARIABLES
     **********************************************************************************************/
    protected         RecyclerView           mRecyclerViewMain;
    /**
     * Only looked up on tablet when the embed section is live; it stays null in every other case.
     */
    private           RecyclerView           mRecyclerViewSecondary;
    /**
     * Position in this list is the section index that loadTemplateElements and getCountItems
     * receive: 0 is the main adapter, 1 is the live adapter (tablet with live embed only).
     */
    private final     List<AbstractSectionAdapter> mAdapters = new ArrayList<>();
    /**
     * Only looked up on tablet; the ad pause, resume and destroy paths null-check it before use.
     */
    private           FrameLayout            mTabletContainerAdvertisingBanner;
    private           Button                 mButtonNetworkError;
    /**
     * Only looked up on smartphone, so the tablet branches never touch it.
     */
    private           FloatingActionButton   mSmartphoneFloatingActionButton;
    /**
     * Both flags are computed in onPrepare; mHasLiveEmbedSection can only be true when
     * mHasEmbedSection is true.
     */
    private           boolean                mHasEmbedSection     = false;
    private           boolean                mHasLiveEmbedSection = false;

    /***********************************************************************************************
     *  INITIALIZATION
     **********************************************************************************************/
    public static SectionTemplateBaseFragment newInstance(DPISection section, int position, boolean isLonelySection) {
        // Arguments go into a Bundle so Android can restore them if it recreates the fragment;
        // "arg.only_from_cache" is always false from this factory.
        SectionTemplateBaseFragment fragment = new SectionTemplateBaseFragment();

        Bundle args = new Bundle();
        args.putParcelable("arg.section", section);
        args.putInt("arg.position", position);
        args.putBoolean("arg.only_from_cache", false);
        args.putBoolean("arg.is_lonely_section", isLonelySection);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onPrepare() {
        // Example: an embed section with template LIVE gives true/true, an embed with any other
        // template gives true/false, and no embed gives false/false.
        mHasEmbedSection = mMainSection.getEmbedSection() != null;
        mHasLiveEmbedSection = mHasEmbedSection && DPISection.Template.LIVE.equals(mMainSection.getEmbedSection().getTemplate());
    }

    /***********************************************************************************************
     *  VIEW METHODS
     **********************************************************************************************/
    @Override
    protected void inflateMainView(ViewGroup container) {
        mMainView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.fragment_section_template_default, container);
    }

    @Override
    protected void initRequiredViews() {
        // The shared progress bar is tinted with the primary colour and registered as the loading
        // view for section 0.
        FrameLayout frameLayout = mMainView.findViewById(R.id.progress_view);
        ProgressBar colorBar = frameLayout.findViewById(R.id.coloredProgressBar);
        colorBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_color)));
        // Index 0 in these maps holds the main section's container, loading, no-content and
        // pull-to-refresh views.
        mViewsArticlesContainer.put(0, mMainView.findViewById(R.id.view_articles_main));
        mViewsArticlesLoading.put(0, colorBar);
        mViewsArticlesNoContent.put(0, mMainView.findViewById(R.id.view_no_internet_main));
        mSwipeRefreshLayouts.put(0, mMainView.findViewById(R.id.swipeRefreshLayout_main));

        // Tablets register index 1 for the secondary column even without a live embed; that
        // column's container is only made visible in configureTemplateView when a live adapter
        // exists.
        if (isTablet()) {
            mViewsArticlesContainer.put(1, mMainView.findViewById(R.id.view_articles_secondary));
            mViewsArticlesLoading.put(1, mMainView.findViewById(R.id.progress_view_secondary));
            mViewsArticlesNoContent.put(1, mMainView.findViewById(R.id.view_no_internet_secondary));
            mSwipeRefreshLayouts.put(1, mMainView.findViewById(R.id.swipeRefreshLayout_secondary));
        }
    }

    @Override
    protected void initTemplateViews(ViewGroup container, Bundle savedInstanceState) {
        mRecyclerViewMain = mMainView.findViewById(R.id.recyclerView_main);
        // The retry button is searched inside the main section's no-internet view, so the button
        // id can repeat elsewhere in the layout.
        mButtonNetworkError = mMainView.findViewById(R.id.view_no_internet_main).findViewById(R.id.button_error);

        if (isSmartphone()) {
            mSmartphoneFloatingActionButton = mMainView.findViewById(R.id.floatingActionButton);
        } else {
            mTabletContainerAdvertisingBanner = mMainView.findViewById(R.id.container_advertising_banner);

            // Same condition that configureTemplateView uses before it gives this view an adapter.
            if (mHasLiveEmbedSection) {
                mRecyclerViewSecondary = mMainView.findViewById(R.id.recyclerView_secondary);
            }
        }
    }

    @Override
    protected void configureTemplateView() {
        // Setup RecyclerView for Main Section
        AbstractSectionAdapter mainAdapter = getAdapter(mMainSection, true);
        // Only fills in the RecyclerView when the adapter was built without one, so a view the
        // adapter already holds is kept.
        if (mainAdapter.getRecyclerView() == null) {
            mainAdapter.setRecyclerView(mRecyclerViewMain);
        }
        // Added first, so the main adapter always sits at index 0.
        mAdapters.add(mainAdapter);
        mRecyclerViewMain.setAdapter(mainAdapter);

        if (isSmartphone()) {
            // The FAB only appears when an embed section exists, and it takes the embed's colour
            // only when that colour string is non-empty.
            if (mHasEmbedSection) {
                mSmartphoneFloatingActionButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mMainSection.getEmbedSection().getColor())) {
                    mSmartphoneFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(mMainSection.getEmbedSection().getColor())));
                }
            }


            // A live embed is checked before a plain embed, so a live section never gets the
            // webview listener.
            if (mHasLiveEmbedSection) {
                mSmartphoneFloatingActionButton.setOnClickListener(new OnActionButtonLiveClickListener());
            } else if (mHasEmbedSection) {
                mSmartphoneFloatingActionButton.setOnClickListener(new OnActionButtonWebviewClickListener());
            }
        } else {
            // On tablet the live adapter is built by the factory from getSection(1) and added
            // second, which puts it at index 1 to match loadArticles(1, …) in loadView.
            if (mHasLiveEmbedSection) {
                // Setup RecyclerView for "Live" Section
                DefaultBaseAdapter liveAdapter = (DefaultBaseAdapter) LookAndFeelFactory.getInstance().
                                getSectionTemplateLiveAdapter(getActivity(), mRecyclerViewSecondary, true, getSection(1));
                mAdapters.add(liveAdapter);
                mViewsArticlesContainer.get(1).setVisibility(View.VISIBLE);
                mRecyclerViewSecondary.setAdapter(liveAdapter);

                // Live
                if (AppConfigurator.isGeneralDesignSectionTitleBottomDecorationEnabled(getActivity())) {
                    // Draws the title decoration for the live column when the app configuration
                    // enables it.
                    LayoutHelper.displayLiseretSection(getActivity(), mMainView, getSection(1).getTitle());
                }

                // Daily Newspaper
                if (AppHelper.hasKiosk(getActivity())) {
                    // The daily newspaper widget is only filled on the live-column tablet layout
                    // when the app has a kiosk.
                    refreshDailyNewspaperView();
                }
            } else {
                // With no live column the main container is widened to MATCH_PARENT so it fills
                // the width the secondary column would have used.
                ViewGroup.LayoutParams layoutParams = mViewsArticlesContainer.get(0).getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mViewsArticlesContainer.get(0).setLayoutParams(layoutParams);
            }
        }

        // Infinite Scroll
        if (AppConfigurator.isNewsSectionInfiniteScrollEnabled(getActivity())) {
            // Infinite scroll is attached to the main list only; the cast requires the main
            // adapter's layout manager to be a LinearLayoutManager.
            mRecyclerViewMain.addOnScrollListener(new OnLoadMoreArticlesScrollListener((LinearLayoutManager) mAdapters.get(0).getLayoutManager(), mAdapters.get(0)));
        }

        // Network
        mButtonNetworkError.setOnClickListener(new OnNetworkAvailable());
    }

    @Override
    protected void loadView() {
        // Loads page 0 of the main section, allowing cache when canGetFromCache says so; the
        // tablet live column loads its first page from the embed section into index 1.
        loadArticles(0, 0, canGetFromCache(mMainSection));
        if (isTablet() && mHasLiveEmbedSection) {
            loadArticles(1, 0, canGetFromCache(mMainSection.getEmbedSection()));
        }
    }

    /***********************************************************************************************
     *  UI METHODS
     **********************************************************************************************/
    @Override
    protected void loadTemplateElements(ArrayList<DPIArticle> articles, int sectionIndex, int page, boolean isFromCache) {
        // Page 0 replaces the adapter content and counts ad impressions only for fresh network
        // data; later pages append. Example: page 0 from cache → setArticles with impressions off;
        // page 3 → addArticles.
        AbstractSectionAdapter adapter = mAdapters.get(sectionIndex);
        if (page == 0) {
            adapter.setArticles(articles);
            adapter.setIsAdvertisingImpressionEnabled(!isFromCache);
        } else {
            adapter.addArticles(articles);
        }
    }

    @Override
    protected void onLoadMoreArticlesFailed(int page) {
        // Nothing to do
    }

    @Override
    protected int getCountItems(int sectionIndex) {
        // sectionIndex must be one that configureTemplateView added to mAdapters; the null check
        // only covers a null entry at that index.
        AbstractSectionAdapter adapter = mAdapters.get(sectionIndex);

        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    protected void refreshDailyNewspaperView() {
        // On smartphone each adapter refreshes its own newspaper widget; on tablet the widget
        // views are wrapped in a view holder and drawn only while the fragment is attached to an
        // activity.
        if (isSmartphone()) {
            handleSmartphoneAdapter(AdapterHandling.REFRESH_NEWSPAPER);
        } else {
            ImageView imageView = mMainView.findViewById(R.id.imageView_newspaper);
            TextView textView = mMainView.findViewById(R.id.textView_newspaper_date);
            Button button = mMainView.findViewById(R.id.button_newspaper);

            ViewHolderWidgetNewspaper viewHolderWidgetNewspaper = new ViewHolderWidgetNewspaper(imageView, textView, button);

            if (getActivity() != null) {
                LayoutHelper.displayWidgetNewspaper(getActivity(), viewHolderWidgetNewspaper);
            }
        }
    }

    @Override
    protected void startLoadingTemplateAds() {
        // Tablets start nothing here; only the smartphone adapters load ads.
        if (isSmartphone()) {
            handleSmartphoneAdapter(AdapterHandling.LOAD_AD);
        }
    }

    @Override
    protected void onPauseTemplateAds() {
        if (isSmartphone()) {
            handleSmartphoneAdapter(AdapterHandling.PAUSE_AD);
        } else {
            // The banner container is null on smartphone and until initTemplateViews runs, hence
            // the check.
            if (mTabletContainerAdvertisingBanner != null) {
                DFPManager.pauseAd(mTabletContainerAdvertisingBanner);
            }
        }
    }

    @Override
    protected void onResumeTemplateAds() {
        if (isSmartphone()) {
            handleSmartphoneAdapter(AdapterHandling.RESUME_AD);
        } else {
            if (mTabletContainerAdvertisingBanner != null) {
                DFPManager.resumeAd(mTabletContainerAdvertisingBanner);
            }
        }
    }

    @Override
    protected void onDestroyTemplateAds() {
        if (isSmartphone()) {
            handleSmartphoneAdapter(AdapterHandling.DESTROY_AD);
        } else {
            if (mTabletContainerAdvertisingBanner != null) {
                DFPManager.destroyAd(mTabletContainerAdvertisingBanner);
            }
        }
    }

    /***********************************************************************************************
     *  USER INTERACTION
     **********************************************************************************************/

    private void handleSmartphoneAdapter(AdapterHandling handling) {
        // Applies the requested operation to each non-null adapter in list order, main first, then
        // live.
        for (AbstractSectionAdapter adapter : mAdapters) {
            if (adapter != null) {
                switch (handling) {
                    case REFRESH_NEWSPAPER: adapter.refreshWidgetNewspaper();break;
                    case LOAD_AD:           adapter.startLoadingAds();break;
                    case PAUSE_AD:          adapter.pauseAds();break;
                    case RESUME_AD:         adapter.resumeAds();break;
                    case DESTROY_AD:        adapter.destroyAds();break;
                }
            }
        }
    }

    /***********************************************************************************************
     *  SPECIFIC METHODS
     **********************************************************************************************/

    @Override
    protected int getChildSectionPosition() {
        // This template has no child section offset, so position 0 is returned.
        return 0;
    }

    /**
     * Loads the adapter class named by the factory and calls its constructor by reflection.
     * Tablets use the six-argument constructor that also takes the live flag, and smartphones use
     * the five-argument one. Parameter types are the boxed Boolean.class, so the target
     * constructor must declare Boolean, not boolean. Any failure (unknown class, missing
     * constructor, constructor exception) is reported and falls back to DefaultBaseAdapter.
     */
    protected AbstractSectionAdapter getAdapter(DPISection section, boolean isHeadingSection) {
        try {
            Class<?> adapter = Class.forName(LookAndFeelFactory.getInstance().getSectionTemplateBaseAdapter(getActivity()));
            if (isTablet()) {
                return (AbstractSectionAdapter) adapter.getConstructor(Activity.class, Boolean.class, RecyclerView.class,
                                DPISection.class, Boolean.class, Boolean.class).newInstance(getActivity(), true,
                                mRecyclerViewMain, section, isHeadingSection, mHasLiveEmbedSection);
            } else {
                return (AbstractSectionAdapter) adapter.getConstructor(Activity.class, Boolean.class, RecyclerView.class,
                                DPISection.class, Boolean.class).newInstance(getActivity(), true,
                                mRecyclerViewMain, section, isHeadingSection);
            }
        } catch (Exception exception) {
            ExceptionHelper.handleException(TAG, exception, true);
            return new DefaultBaseAdapter(getActivity(), true, mRecyclerViewMain, section, isHeadingSection);
        }
    }

    /***********************************************************************************************
     *  CLASSES
     **********************************************************************************************/

    private class OnLoadMoreArticlesScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Fixed when the listener is created, so it keeps the main adapter's layout manager and
         * adapter.
         */
        private final LinearLayoutManager mLayoutManager;
        private final AbstractSectionAdapter mAdapter;
        /**
         * Number of extra items allowed before the end that still triggers the next page.
         */
        private static final int sThreshold = 2;

        OnLoadMoreArticlesScrollListener(LinearLayoutManager layoutManager, AbstractSectionAdapter adapter) {
            mLayoutManager = layoutManager;
            mAdapter = adapter;
        }

        @Override
        public void onScrolled(@Nullable RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Triggers when the items not attached as children are no more than the first visible
            // position plus 2. Example: 20 items, 6 children, first visible 12 → 14 ≤ 14 loads;
            // first visible 10 → 14 ≤ 12 does not.
            if ((mLayoutManager.getItemCount() - recyclerView.getChildCount()) <= (mLayoutManager.findFirstVisibleItemPosition() + sThreshold)) {
                // Requires section 0 to be IDLE, so scrolling while a request runs starts no
                // second request.
                if (ArticlesManager.SectionStatus.IDLE == ArticlesManager.getInstance().getStatus(getSection(0))) {
                    if (mAdapter != null && mAdapter.hasLoadMore()) {
                        mAdapter.hasLoadMore();
                        // The next page is one past the latest page the manager has downloaded for
                        // section 0, and it is always fetched from the network.
                        int page = ArticlesManager.getInstance().getLatestDownloadedPage(getSection(0)) + 1;
                        loadArticles(0, page, false);
                    }

                }
            }
        }
    }
    private class OnActionButtonLiveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) { }
    }

    private class OnActionButtonWebviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) { }
    }
    /**
     * Operations handleSmartphoneAdapter can dispatch to each adapter.
     */
    private enum AdapterHandling {
        REFRESH_NEWSPAPER, LOAD_AD, PAUSE_AD, RESUME_AD, DESTROY_AD
    }
}
