/*
 * Ties a Teads in-read ad to an article WebView. initAd builds the ad view and the sync helper,
 * anchored at the element matched by sPosition. When the helper calls onHelperReady, the ad is
 * loaded with the article URL. The listener then sizes the slot, shows the ad, and forwards
 * closing. initAd must be called before getSyncWebViewTeadsAdView or onConfigurationChanged,
 * because both of them use the helper that initAd creates.
 */
package com.telritec.mobile.news.fr.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;

import tv.teads.sdk.android.AdSettings;
import tv.teads.sdk.android.InReadAdView;
import tv.teads.webviewhelper.SyncWebViewTeadsAdView;
import tv.teads.webviewhelper.baseView.ObservableWebView;

public class TeadsManager implements SyncWebViewTeadsAdView.Listener {

    private ObservableWebView observableWebView;
    private InReadAdView mInReadAdView;
    private SyncWebViewTeadsAdView mSyncWebViewTeadsAdView;

    private DPIArticle mArticle;

    // HTML id of the ad insertion point in the content body
    private static String sPosition = "#gr-ads-inread-teadsmobile";

    public void initAd(Context context, ObservableWebView originalWebView, DPIArticle article) {
        mArticle = article;
        observableWebView = originalWebView;
        mInReadAdView = new InReadAdView(context);
        mInReadAdView.setPid(AppConfigurator.getAdvertisingTeadsId(context));
        // The helper reports back to this object through onHelperReady once the slot container is
        // ready.
        mSyncWebViewTeadsAdView = new SyncWebViewTeadsAdView(observableWebView, mInReadAdView, this, sPosition);

        mInReadAdView.setListener(new TeadsListener());
        mInReadAdView.enableDebug();
    }

    public void cleanAd() {
        if (mInReadAdView != null) {
            mInReadAdView.clean();
        }
    }

    public SyncWebViewTeadsAdView getSyncWebViewTeadsAdView() {
        return mSyncWebViewTeadsAdView;
    }

    public void onConfigurationChanged() {
        // Only the sync helper is cleaned here; the ad view itself is released by cleanAd.
        mSyncWebViewTeadsAdView.clean();
    }

    @Override
    public void onHelperReady(final ViewGroup adContainer) {
        if (mInReadAdView != null) {
            AdSettings settings = new AdSettings.Builder()
                    .pageUrl(mArticle.getUrl())
                    .build();
            // The article's URL is sent as the page URL in the ad settings.
            mInReadAdView.load(settings);
        }
    }

    public class TeadsListener extends tv.teads.sdk.android.TeadsListener {

        @Override
        public void onAdLoaded(float ratio) {
            // The slot is sized from the ad ratio before it is displayed. The WebView height is
            // then set to wrap content so the page can grow around the ad.
            mSyncWebViewTeadsAdView.updateSlot(ratio);
            mSyncWebViewTeadsAdView.displayAd();
            observableWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        @Override
        public void onRatioUpdated(float ratio) {
            super.onRatioUpdated(ratio);
            // The slot is given 0.2 less than the reported ratio; for example, a ratio of 1.5
            // gives a slot of 1.3.
            mSyncWebViewTeadsAdView.updateSlot(ratio - 0.2f);
        }

        @Override
        public void closeAd() {
            mSyncWebViewTeadsAdView.closeAd();
        }
    }
}
