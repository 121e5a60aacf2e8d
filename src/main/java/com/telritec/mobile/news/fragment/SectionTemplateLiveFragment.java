/*
 * Shows one section as a single live-style list whose adapter comes from LookAndFeelFactory. The
 * factory is given a separator flag read from the app configuration. Views for section 0 are
 * registered first, then the adapter is attached and page 0 is loaded. Each result in
 * loadTemplateElements replaces the list. Ads, newspaper and load-more hooks are left empty.
 */
package com.telritec.mobile.news.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;

import java.util.ArrayList;

public class SectionTemplateLiveFragment extends AbstractSectionFragment {

    public static String TAG = "SectionTemplateBaseFragment";

    /***********************************************************************************************
     *  VARIABLES
     **********************************************************************************************/
    private RecyclerView           mRecyclerView;
    /**
     * Null until configureTemplateView runs; getCountItems guards against that, but
     * loadTemplateElements does not.
     */
    private AbstractSectionAdapter mAdapter = null;
    private Button                 mButtonNetworkError;

    /***********************************************************************************************
     *  INITIALIZATION
     **********************************************************************************************/
    public static SectionTemplateLiveFragment newInstance(DPISection section) {
        // Only the section argument is stored in the Bundle so it survives fragment recreation.
        SectionTemplateLiveFragment fragment = new SectionTemplateLiveFragment();

        Bundle args = new Bundle();
        args.putParcelable("arg.section", section);
        fragment.setArguments(args);

        return fragment;
    }

    /***********************************************************************************************
     *  VIEW METHODS
     **********************************************************************************************/
    @Override
    protected void inflateMainView(ViewGroup container) {
        mMainView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.fragment_section_template_live,
                        container);
    }

    @Override
    protected void initRequiredViews() {
        FrameLayout frameLayout = mMainView.findViewById(R.id.progress_view);
        ProgressBar colorBar = frameLayout.findViewById(R.id.coloredProgressBar);
        colorBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_color)));
        // Index 0 entries are the only ones, since this template shows one section.
        mViewsArticlesContainer.put(0, mMainView.findViewById(R.id.frameLayout));
        mViewsArticlesLoading.put(0, colorBar);
        mViewsArticlesNoContent.put(0, mMainView.findViewById(R.id.view_no_internet_main));
        mSwipeRefreshLayouts.put(0, mMainView.findViewById(R.id.swipeRefreshLayout_main));
    }

    @Override
    protected void initTemplateViews(ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        // The retry button is looked up inside the main no-internet view.
        mButtonNetworkError = mMainView.findViewById(R.id.view_no_internet_main).findViewById(R.id.button_error);
    }

    @Override
    protected void configureTemplateView() {
        // Whether item separators are drawn is decided by the app configuration at the moment the
        // adapter is built.
        mAdapter = LookAndFeelFactory.getInstance().getSectionTemplateLiveAdapter(getActivity(), mRecyclerView,
                        AppConfigurator.isNewsSectionItemLiveSeparatorDisplayed(getActivity()), mMainSection);
        mRecyclerView.setAdapter(mAdapter);

        // The retry button is forced visible and retries loading when pressed.
        mButtonNetworkError.setVisibility(View.VISIBLE);
        mButtonNetworkError.setOnClickListener(new OnNetworkAvailable());
    }

    @Override
    protected void loadView() {
        // Requests page 0 only; no scroll listener asks for later pages.
        loadArticles(0, 0, canGetFromCache(mMainSection));
    }

    /***********************************************************************************************
     *  UI METHODS
     **********************************************************************************************/
    @Override
    protected void loadTemplateElements(ArrayList<DPIArticle> articles, int sectionIndex, int page, boolean isFromCache) {
        // Every result replaces the list, whatever its page, section index or cache origin.
        mAdapter.setArticles(articles);
    }

    @Override
    protected int getCountItems(int sectionIndex) {
        // Returns 0 before configureTemplateView has created the adapter, otherwise the adapter's
        // item count.
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    @Override
    protected void onLoadMoreArticlesFailed(int page) {
        // Nothing to do
    }

    /***********************************************************************************************
     *  USER INTERACTION
     **********************************************************************************************/
    @Override
    protected void refreshDailyNewspaperView() {
        // Nothing to do
    }

    @Override
    protected void startLoadingTemplateAds() {
        // Nothing to do
    }

    @Override
    protected void onPauseTemplateAds() {
        // Nothing to do
    }

    @Override
    protected void onResumeTemplateAds() {
        // Nothing to do
    }

    @Override
    protected void onDestroyTemplateAds() {
        // Nothing to do
    }

    /***********************************************************************************************
     *  SPECIFIC METHODS
     **********************************************************************************************/

    @Override
    protected int getChildSectionPosition() {
        // Single-section template, so the child position is always 0.
        return 0;
    }

    @Override
    protected void onPrepare() {
        // Nothing to do
    }

}
