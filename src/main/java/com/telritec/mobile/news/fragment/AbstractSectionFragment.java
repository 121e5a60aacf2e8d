/*
 * Renders one newspaper section whose subclasses supply the layout, templates and ads through
 * abstract hooks; onCreateView runs those hooks in a fixed order and then wires a
 * SwipeRefreshLayout for each position. loadArticles asks ArticlesManager for a page of articles
 * and passes this fragment as the IArticlesSectionManager. Results come back through the public
 * onGetArticles, which switches each position between its loading, no-content and articles views,
 * all held in maps keyed by position. Ads start only once the fragment is visible and a first page
 * has arrived; mIsArticlesLoaded and mNeedLoadAdvertising coordinate that order. Between onAttach
 * and onDetach the fragment is registered on the EventBus, and newspaper or user-info updates
 * redraw the daily newspaper view.
 */
package com.telritec.mobile.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telritec.mobile.common.helper.android.ConnectivityHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.eventbus.NewspapersUpdatedMessageEvent;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.helper.dpi.DPIHelper;
import com.telritec.mobile.news.interfaces.manager.IArticlesSectionManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.ThemeManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class represents a generic view for a newspaper section.
 */
public abstract class AbstractSectionFragment extends AbstractVisibleFragment implements IArticlesSectionManager {

    public static String TAG = "AbstractSectionFragment";

    /**
     * Argument keys read in onCreate, which calls getArguments() directly, so the bundle must be
     * set before the fragment is created.
     */
    protected static final String ARG__POSITION = "arg.position";
    protected static final String ARG__SECTION = "arg.section";
    protected static final String ARG__ONLY_FROM_CACHE = "arg.only_from_cache";
    protected static final String ARG__IS_LONELY_SECTION = "arg.is_lonely_section";

    /**
     * getSection returns this for position 0 and its embedded section for any other position.
     */
    protected DPISection mMainSection;
    protected int mMainSectionPosition;
    // Cached color of the main section
    protected int mMainSectionColor;

    protected View mMainView;
    /**
     * Keyed by article-view position. When mIsTheViewSameForAllArticles is true, the display
     * methods only read key 0.
     */
    protected HashMap<Integer, View> mViewsArticlesContainer = new HashMap<>();
    protected HashMap<Integer, View> mViewsArticlesLoading = new HashMap<>();
    protected HashMap<Integer, View> mViewsArticlesNoContent = new HashMap<>();
    protected HashMap<Integer, SwipeRefreshLayout> mSwipeRefreshLayouts = new HashMap<>();

    /**
     * Stays "/" until a non-empty first page replaces it with the loaded section's context;
     * trackView sends it as the section context.
     */
    protected String mWallyTagsContext = "/";

    /**
     * Once set, startLoadingTemplateAds is never called again by this instance, even after a
     * refresh.
     */
    private boolean mIsAdLoaded = false;
    /**
     * Set only when a first page has articles or the main section has widgets;
     * onFragmentVisibleToUser reads it to choose between loading the ad now and deferring it.
     */
    private boolean mIsArticlesLoaded = false;
    /**
     * Set when the ad has to be loaded once the first page of articles has been received,
     * e.g. when {@link AbstractSectionFragment#onFragmentVisibleToUser} is called before the
     * articles are loaded, or after a refresh.
     */
    private boolean mNeedLoadAdvertising = false;
    /**
     * When true, onGetArticles skips re-requesting page 0 after a network result, even if the
     * cache has expired.
     */
    private boolean mOnlyFromCache = false;
    /**
     * A lonely section treats onStart as becoming visible.
     */
    protected boolean mIsLonelySection = false;

    // When true, the same view is shown for all articles
    protected boolean mIsTheViewSameForAllArticles = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so the subscribers below only receive events
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMainSection may come back null; only the colour choice below guards against that,
        // falling back to the primary colour.
        mMainSection = getArguments().getParcelable(ARG__SECTION);
        mMainSectionPosition = getArguments().getInt(ARG__POSITION);
        mOnlyFromCache = getArguments().getBoolean(ARG__ONLY_FROM_CACHE);
        mIsLonelySection = getArguments().getBoolean(ARG__IS_LONELY_SECTION);
        if (mMainSection != null) {
            mMainSectionColor = ThemeManager.getToolbarBackgroundColor(getActivity(), mMainSection.getColor());
        } else {
            mMainSectionColor = ContextCompat.getColor(getActivity(), R.color.primary_color);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hooks run in this order; the loop below reads mSwipeRefreshLayouts afterwards, so the
        // hooks must have registered the layouts by then.
        onPrepare();

        inflateMainView(container);
        initRequiredViews();
        initTemplateViews(container, savedInstanceState);
        configureTemplateView();
        loadView();

        // Visits keys 0 to size-1. A map holding keys {0, 2} has size 2, so only keys 0 and 1 are
        // checked, and key 1 is skipped as null.
        for (int i = 0; i < mSwipeRefreshLayouts.size(); i++) {
            if (mSwipeRefreshLayouts.get(i) != null) {
                String sectionColorCode = null;
                // The section colour is used only when the configuration allows it; otherwise null
                // is passed to ThemeManager.
                if (AppConfigurator.isGeneralDesignToolbarTakeSectionColorEnabled(getActivity())) {
                    sectionColorCode = mMainSection.getColor();
                }

                mSwipeRefreshLayouts.get(i).setColorSchemeColors(ThemeManager.getSwipeRefreshLayoutColor(getActivity(), sectionColorCode));
                // Each listener keeps its own key, so pulling a given layout reloads page 0 of
                // that position only.
                mSwipeRefreshLayouts.get(i).setOnRefreshListener(new SectionRefreshListener(i));
            }
        }
        return mMainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // For a lonely section, onStart raises the visibility callback itself, so the ad and view
        // tracking do not wait for an outside call.
        if (mIsLonelySection) {
            onFragmentVisibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onResumeTemplateAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onPauseTemplateAds();
        }
    }

    @Override
    public void onDestroy() {
        // Template ads are torn down before super.onDestroy. The resume and pause hooks are
        // likewise skipped when advertising is disabled.
        if (AppConfigurator.isAdvertisingEnabled(getActivity())) {
            onDestroyTemplateAds();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void statusUpdated(DPISection section, ArticlesManager.SectionStatus status) {
        // No action
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(NewspapersUpdatedMessageEvent event) {
        // Both events lead to the same redraw, which the subclass implements.
        refreshDailyNewspaperView();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent event) {
        refreshDailyNewspaperView();
    }

    @Override
    public void onGetArticles(int position, DPISection section, int pageToLoad, boolean fromNetwork, ArrayList<DPIArticle> dpiArticleArrayList, int feedCount) {
        // Results that arrive after the fragment has lost its activity are dropped, so views are
        // never touched without a context.
        if (getActivity() != null) {
            onGetArticles(dpiArticleArrayList, position, pageToLoad, fromNetwork);
        }
    }

    @Override
    public void onFragmentVisibleToUser() {
        // Visible before any first page arrived: the ad is deferred, and onGetArticles loads it
        // when page 0 arrives. Otherwise the ad is loaded (at most once) and page 0 is tracked.
        if (!mIsArticlesLoaded) {
            mNeedLoadAdvertising = true;
        } else {
            loadAd();
            trackView(mWallyTagsContext, 0);
        }
    }

    protected boolean canGetFromCache(DPISection dpiSection) {
        return ArticlesManager.getInstance().canGetFromCache(getActivity(), dpiSection);
    }

    protected abstract void loadView();

    protected abstract void inflateMainView(ViewGroup container);

    protected abstract void initRequiredViews();

    protected abstract void initTemplateViews(ViewGroup container, Bundle savedInstanceState);

    protected abstract void configureTemplateView();

    protected abstract void onPrepare();

    protected abstract void startLoadingTemplateAds();

    protected abstract void onResumeTemplateAds();

    protected abstract void onPauseTemplateAds();

    protected abstract void onDestroyTemplateAds();


    protected abstract void loadTemplateElements(ArrayList<DPIArticle> dpiArticleArrayList, int position, int pageToLoad, boolean fromNetwork);


    protected abstract int getCountItems(int positionForArticlesView);

    protected abstract void onLoadMoreArticlesFailed(int position);

    protected abstract void refreshDailyNewspaperView();

    /**
     * Refresh the articles view with data from local or remote.
     *
     * @param position              The position.
     * @param pageToLoad            The page to load.
     * @param forceLoadFromNetwork  Boolean to know if the article has to be reload from network.
     */
    protected void loadArticles(int position, int pageToLoad, boolean forceLoadFromNetwork) {

        // Only a first page replaces the content with the loading view; later pages keep the
        // current list on screen.
        if (pageToLoad == 0) {
            displayLoadingView(position);
        }
        // When the same view is used for all articles, the child section position is used instead
        int manageArticlesByPosition = (mIsTheViewSameForAllArticles) ?
                // get childSection position
                getChildSectionPosition() :
                // else use position
                position;

        // Pulls are disabled on every layout while the request runs; onGetArticles re-enables them
        // when the result arrives.
        enableSwipeToRefreshView(false);

        // getSection maps the chosen index to the section: 0 is the main section, and any other
        // value is its embedded section.
        ArticlesManager.getInstance().getArticles(getActivity(),
                this,
                pageToLoad,
                getSection(manageArticlesByPosition),
                manageArticlesByPosition,
                forceLoadFromNetwork);
    }

    protected abstract int getChildSectionPosition();


    private void loadAd() {
        // Returns before touching the flag, so ads stay unloaded while advertising is disabled.
        if (!AppConfigurator.isAdvertisingEnabled(getActivity())) {
            return;
        }
        if (!mIsAdLoaded) {
            // "Unknown" stands in for a missing title only in the log message.
            String sectionTitle = mMainSection.getTitle() != null ? mMainSection.getTitle() : "Unknown";
            LogsManager.log(LogsManager.LogEvent.ADVERTISING, String.format(AppConfigurator.getLocale(), "Load advertising on AbstractSectionFragment for \"%s\".", sectionTitle));
            // The flag is set before the subclass starts loading, so any repeated visibility or
            // refresh call becomes a no-op.
            mIsAdLoaded = true;
            startLoadingTemplateAds();
        }
    }


    protected DPISection getSection(int position) {
        // Any nonzero position, for example 1 or 2, yields the same embedded section.
        return (position == 0) ? mMainSection : mMainSection.getEmbedSection();
    }


    /**
     * Returns the section currently displayed.
     *
     * @return DPISection.
     */
    public DPISection getCurrentSection() {

        int position = (mIsTheViewSameForAllArticles) ?
                // get childSection position
                getChildSectionPosition() :
                // else use main section position
                0;

        return getSection(position);

    }


    /**
     * With a shared view the position collapses to 0. The container map may be empty, and then
     * only the loading and no-content views are toggled; those two maps must hold an entry for the
     * position.
     */
    public void displayLoadingView(int position) {
        if (mIsTheViewSameForAllArticles) {
            position = 0;
        }

        if (!mViewsArticlesContainer.isEmpty()) {
            mViewsArticlesContainer.get(position).setVisibility(View.GONE);
        }
        mViewsArticlesNoContent.get(position).setVisibility(View.GONE);
        mViewsArticlesLoading.get(position).setVisibility(View.VISIBLE);
    }

    public void displayNoArticlesView(int position) {
        if (mIsTheViewSameForAllArticles) {
            position = 0;
        }

        // Offline, the error text is replaced with the no-connection message. Online, the layout's
        // own text is left unchanged.
        if (!isNetworkConnection()) {
            TextView errorTextView = Objects.requireNonNull(mViewsArticlesNoContent.get(position)).findViewById(R.id.textView_error);
            if (errorTextView != null) {
                errorTextView.setText(R.string.abstractSection__no_connection);
            }
        }

        if (!mViewsArticlesContainer.isEmpty()) {
            mViewsArticlesContainer.get(position).setVisibility(View.GONE);
        }
        mViewsArticlesLoading.get(position).setVisibility(View.GONE);
        mViewsArticlesNoContent.get(position).setVisibility(View.VISIBLE);
    }

    public void displayArticlesView(int position) {
        if (mIsTheViewSameForAllArticles) {
            position = 0;
        }

        if (!mViewsArticlesContainer.isEmpty()) {
            mViewsArticlesContainer.get(position).setVisibility(View.VISIBLE);
        }
        mViewsArticlesLoading.get(position).setVisibility(View.GONE);
        mViewsArticlesNoContent.get(position).setVisibility(View.GONE);
    }


    private void hideSwipeToRefreshView(int position) {
        // Uses the same collapse to 0 as the display methods, so the shared layout's spinner is
        // the one stopped.
        int newsPosition = (mIsTheViewSameForAllArticles) ?
                0 :
                position;
        mSwipeRefreshLayouts.get(newsPosition).setRefreshing(false);
    }


    /**
     * Enable or disable swipe to refresh.
     *
     * @param isEnable Boolean
     */
    private void enableSwipeToRefreshView(boolean isEnable) {
        // Same key walk as in onCreateView: keys 0 to size-1, with nulls skipped.
        for (int i = 0; i < mSwipeRefreshLayouts.size(); i++) {
            if (mSwipeRefreshLayouts.get(i) != null) {
                mSwipeRefreshLayouts.get(i).setEnabled(isEnable);
            }
        }
    }

    public String getWallyTagsContext() {
        return mWallyTagsContext;
    }

    /**
     * Rebuilds the view through the subclass's loadView when clicked.
     */
    public class OnNetworkAvailable implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadView();
        }
    }

    private class SectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        private final int mSectionPosition;

        SectionRefreshListener(int sectionPosition) {
            mSectionPosition = sectionPosition;
        }

        @Override
        public void onRefresh() {
            // Offline, the pull is cancelled by stopping the spinner and showing a network dialog,
            // and nothing is requested.
            if (!isNetworkConnection()) {
                ConnectivityHelper.showNetworkDialog(getActivity());
                hideSwipeToRefreshView(mSectionPosition);
            } else {
                // Marks the ad as pending so onGetArticles calls loadAd when the refreshed page 0
                // arrives; page 0 is requested without forcing the network.
                mNeedLoadAdvertising = true;
                loadArticles(mSectionPosition, 0, false);
            }
        }
    }

    private void trackView(String wallyTagContext, int pageNumber) {
        // Nothing is tracked for a section without a title.
        if (mMainSection != null && !TextUtils.isEmpty(mMainSection.getTitle())) {
            Bundle bundle = new Bundle();
            // Feeds containing "taxonomy" are reported with the tag screen class; all other feeds,
            // including a null feed, use the section screen class.
            if (mMainSection.getFeed() == null || !mMainSection.getFeed().contains("taxonomy")) {
                bundle.putString(getString(R.string.analytics__events__screen_class), getString(R.string.analytics__section__view));
            } else {
                bundle.putString(getString(R.string.analytics__events__screen_class), getString(R.string.analytics__tag__view));
            }

            bundle.putString(getActivity().getString(R.string.analytics__section__param__sectionContext), wallyTagContext);
            bundle.putString(getActivity().getString(R.string.analytics__section__param__title), mMainSection.getTitle());
            String url = mMainSection.getFeed();

            if (url != null) {
                // Normalises the feed into a path, for example "news/world" becomes "/news/world";
                // a null feed stays null.
                if (!url.startsWith("/")) {
                    url = String.format("/%s", url);
                }
            }

            bundle.putString(getActivity().getString(R.string.analytics__section__param__url), url);
            bundle.putString(getString(R.string.analytics__section__param__hostname), PreferencesManager.getAnalyticsHostname(getContext()));

            String groupingLevel1 = DPIHelper.extractSectionOrTaxonomyId(mMainSection.getFeed());
            if (groupingLevel1 != null) {
                bundle.putString(getActivity().getString(R.string.analytics__section__param__content_grouping_level_1), groupingLevel1);
            }
            // The page parameter is added only for later pages; tracking on visibility passes 0,
            // so the first page is reported without it.
            if (pageNumber > 0) {
                bundle.putString(getActivity().getString(R.string.analytics__section__param__page), Integer.toString(pageNumber));
            }

            // One view goes to three sinks: a Firebase event, a GA view and a custom tracker.
            // Every caller passes mWallyTagsContext, so the GA call sees the same context.
            trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, bundle);
            trackGAView(getString(R.string.analytics__section__view), mWallyTagsContext);
            trackCustom(url);
        }
    }

    private void onGetArticles(ArrayList<DPIArticle> dpiArticleArrayList, int position, int pageToLoad, boolean fromNetwork) {
        // The spinner is stopped and pulls are re-enabled first, whatever the result, undoing the
        // disabling done in loadArticles.
        hideSwipeToRefreshView(position);
        enableSwipeToRefreshView(true);

        if (pageToLoad == 0) {
            // Counts as content when either the articles or the main section's widgets are
            // non-empty, even when position refers to the embedded section.
            if (CollectionUtils.isNotEmpty(dpiArticleArrayList) || CollectionUtils.isNotEmpty(mMainSection.getWidgets())) {
                mIsArticlesLoaded = true;
                // Content tracking switches to the section that was actually loaded at this
                // position.
                mWallyTagsContext = getSection(position).getWallyTagsContext();

                displayArticlesView(position);

                loadTemplateElements(dpiArticleArrayList, position, pageToLoad, fromNetwork);


                // Completes an ad load deferred by onFragmentVisibleToUser or by a refresh; the
                // flag is cleared so it fires once.
                if (mNeedLoadAdvertising) {
                    mNeedLoadAdvertising = false;
                    loadAd();
                }
            } else {
                // An empty first page from the network while online shows the no-articles view.
                // Otherwise the no-articles view appears only when nothing is displayed yet.
                if (isNetworkConnection() && fromNetwork) {
                    displayNoArticlesView(position);
                } else if (getCountItems(position) == 0) {
                    displayNoArticlesView(position);
                }
            }
        } else {
            trackView(mWallyTagsContext, pageToLoad);
            // A later page is tracked with its page number before the result is checked; an empty
            // page is reported to the subclass as a failed load-more.
            if (CollectionUtils.isNotEmpty(dpiArticleArrayList) || CollectionUtils.isNotEmpty(mMainSection.getWidgets())) {
                loadTemplateElements(dpiArticleArrayList, position, pageToLoad, fromNetwork);
            } else {
                onLoadMoreArticlesFailed(position);
            }
        }
        // Update if items from cache are out dated
        if (isNetworkConnection() && fromNetwork && pageToLoad == 0 && !mOnlyFromCache) {
            // Re-requests page 0 without forcing the network whenever ArticlesManager reports the
            // section's cache as expired.
            if (ArticlesManager.getInstance().isCacheExpired(getSection(position))) {
                loadArticles(position, 0, false);
            }
        }
    }
}
