/*
 * Adds two ad placements to the default article detail screen: a Teads in-read ad synced with the
 * body WebView, and a Taboola recommendation widget. displayBody creates mTeadsManager and
 * initialises its ad before the base body display runs. onDestroy, onConfigurationChanged and
 * getWebViewClient all dereference mTeadsManager, so they depend on displayBody having run first.
 * The Taboola widget is found in initTemplateViews and filled in loadTemplateElements.
 */
package com.telritec.mobile.news.fr.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telritec.mobile.common.widget.MailToWebViewClient;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.fr.manager.TaboolaManager;
import com.telritec.mobile.news.fr.manager.TeadsManager;
import com.telritec.mobile.news.fragment.DefaultArticleDetailTemplateNewsFragment;
import com.telritec.mobile.news.helper.communication.UriHelper;
import com.taboola.android.TaboolaWidget;

import tv.teads.webviewhelper.SyncWebViewTeadsAdView;

public class FRArticleDetailTemplateNewsFragment extends DefaultArticleDetailTemplateNewsFragment {

    private TeadsManager mTeadsManager;

    private TaboolaWidget mTaboolaWidget;

    /**
     * Packs the section, the article and the secondary flag into the fragment's arguments bundle,
     * so they are kept when Android recreates the fragment.
     */
    public static FRArticleDetailTemplateNewsFragment newInstance(DPISection section, DPIArticle article, boolean isSecondaryArticle) {
        FRArticleDetailTemplateNewsFragment articleDetailTemplateFragment = new FRArticleDetailTemplateNewsFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg.section", section);
        args.putParcelable("arg.article", article);
        args.putBoolean("arg.is_secondary_article", isSecondaryArticle);
        articleDetailTemplateFragment.setArguments(args);

        return articleDetailTemplateFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanAd only checks its own ad view; the manager itself must already exist here.
        mTeadsManager.cleanAd();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mTeadsManager.onConfigurationChanged();
    }

    @Override
    protected void initTemplateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initTemplateViews(inflater, container, savedInstanceState);
        // Looks the widget up in the template inflated by the base class; loadTemplateElements
        // later hands it to TaboolaManager.
        mTaboolaWidget = (TaboolaWidget) mMainView.findViewById(R.id.taboolaWidget);
    }

    @Override
    protected void loadTemplateElements() {
        super.loadTemplateElements();
        TaboolaManager.fetchTaboolaContent(getLifecycleActivity(), mTaboolaWidget, mArticle);
    }

    @Override
    protected WebViewClient getWebViewClient() {
        // Passes the Teads sync helper to the client so that it can inject the ad script once the
        // page has loaded.
        return new RedirectWebViewClient(getLifecycleActivity(), mTeadsManager.getSyncWebViewTeadsAdView());
    }

    @Override
    protected void displayBody() {
        // A fresh manager is built on each call, and its ad is set up before the base class shows
        // the body.
        mTeadsManager = new TeadsManager();
        mTeadsManager.initAd(getContext(), mWebViewBody, mArticle);
        super.displayBody();
    }

    /**
     * Sends every link tap to the app's URI handling instead of the WebView, and triggers the
     * Teads script after the page loads.
     */
    protected class RedirectWebViewClient extends MailToWebViewClient {

        SyncWebViewTeadsAdView mSyncWebViewTeadsAdView;

        public RedirectWebViewClient(Activity parismatchBaseActivity, SyncWebViewTeadsAdView syncWebViewTeadsAdView) {
            super(parismatchBaseActivity);
            this.mSyncWebViewTeadsAdView = syncWebViewTeadsAdView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Redirection uri
            if (getLifecycleActivity() != null) {
                UriHelper.redirect(getLifecycleActivity(), url, true);
            }

            // Always returns true, so the WebView never navigates itself; when no activity is
            // attached, the tap is simply dropped.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Injects only for replica articles the user is allowed to read.
            if (isReplica() && mCanReadArticle) {
                mSyncWebViewTeadsAdView.injectJS();
            }
        }
    }
}
