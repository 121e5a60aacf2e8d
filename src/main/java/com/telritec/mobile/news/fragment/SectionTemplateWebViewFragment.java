/*
 * Shows a section's feed URL in a WebView instead of a list of articles. initTemplateViews finds
 * the WebView, configureTemplateView enables JavaScript and DOM storage and keeps navigation
 * inside the view, and loadView opens the feed URL. The article, count and ad hooks do nothing.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

import java.util.ArrayList;

/**
 * Used to display webView
 *
 */
public class SectionTemplateWebViewFragment extends AbstractSectionFragment {

    public static String TAG = "SectionTemplateWebViewFragment";

    public WebView mWebView;

    public static SectionTemplateWebViewFragment newInstance(DPISection relatedSection) {
        SectionTemplateWebViewFragment fragment = new SectionTemplateWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg.section", relatedSection);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void inflateMainView(ViewGroup container) {
        // Inflated without attaching to the container; the returned root becomes mMainView.
        mMainView = getLayoutInflater().inflate(R.layout.fragment_section_template_webview, container, false);
    }

    @Override
    protected void initRequiredViews() {
    }

    @Override
    protected void initTemplateViews(ViewGroup container, Bundle savedInstanceState) {
        mWebView = (WebView) mMainView.findViewById(R.id.webview);
    }

    @Override
    protected void configureTemplateView() {
        mWebView.getSettings().setJavaScriptEnabled(true); // enable javascript
        mWebView.getSettings().setDomStorageEnabled(true);
        // Every link the page follows is loaded into this same WebView, and returning true reports
        // the navigation as handled by the app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void loadView() {
        // Nothing is loaded when the section or its feed is missing, so the page stays blank.
        if(mMainSection != null && mMainSection.getFeed() != null) {
            mWebView.loadUrl(mMainSection.getFeed());
        }
    }

    @Override
    protected void onPrepare() {
    }

    @Override
    protected void onLoadMoreArticlesFailed(int latestDisplayedItem) {
    }

    @Override
    protected int getCountItems(int sectionPosition) {
        // Zero items, since the content is a web page rather than a list of articles.
        return 0;
    }

    @Override
    protected int getChildSectionPosition() {
        return 0;
    }

    @Override
    protected void refreshDailyNewspaperView() {
    }

    @Override
    protected void loadTemplateElements(ArrayList<DPIArticle> depiArticles, int sectionPosition,
                                        int nbLoadedItems, boolean clearBeforeLoad) {
    }

    @Override
    protected void startLoadingTemplateAds() {
    }

    @Override
    protected void onPauseTemplateAds() {
    }

    @Override
    protected void onResumeTemplateAds() {
    }

    @Override
    protected void onDestroyTemplateAds() {
    }


}
