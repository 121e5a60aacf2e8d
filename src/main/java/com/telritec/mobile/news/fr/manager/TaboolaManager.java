/*
 * Sets up Taboola recommendations for articles. init registers the publisher id with the SDK, and
 * fetchTaboolaContent configures a widget for one article page and asks it to fetch. The nested
 * listener routes organic clicks into the app.
 */
package com.telritec.mobile.news.fr.manager;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.fr.app.AppConfigurator;
import com.telritec.mobile.news.helper.communication.UriHelper;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.webservice.urlbuilder.AbstractUrlBuilder;
import com.taboola.android.PublisherInfo;
import com.taboola.android.Taboola;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.HashMap;

public class TaboolaManager {

    public static void init(Context context){
        PublisherInfo publisherInfo = new PublisherInfo(AppConfigurator.getAdvertisingTaboolaPublisherId(context));
        Taboola.init(publisherInfo);
    }

    public static void fetchTaboolaContent(Activity activity, TaboolaWidget widget, DPIArticle article) {
        // No separator is inserted between the two parts: a base URL ending in a slash followed by
        // the path "news/1" gives that base plus "news/1".
        String Url = String.format("%s%s", AbstractUrlBuilder.getBaseUrl(activity), article.getUrl());
        widget.setPublisher(AppConfigurator.getAdvertisingTaboolaPublisherId(activity));
        widget.setPageUrl(Url);
        widget.setTaboolaEventListener(new TaboolaOnEventListener(activity));

        HashMap<String, String> extraProperties = new HashMap<>();
        // Passes the Didomi consent state for the Taboola vendor as the string "true" or "false"
        // under "cex".
        extraProperties.put("cex", DidomiManager.getInstance().hasConsent(DidomiManager.Vendor.TABOOLA) ? "true" : "false");

        // All settings are applied before fetchContent, which uses them for the request.
        widget.setInterceptScroll(true);
        widget.setExtraProperties(extraProperties);
        widget.fetchContent();
    }

    private static class TaboolaOnEventListener implements TaboolaEventListener {

        private Activity activity;
        public TaboolaOnEventListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void taboolaViewResizeHandler(TaboolaWidget tabooViewWidget, int i) {
        }

        @Override
        public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
            // Organic items open through the app's URI handling and return false, so the widget
            // does not also open them; sponsored items return true and are left to the widget's
            // default handling.
            if (isOrganic) {
                UriHelper.redirect(activity, url, true);
                return false;
            } else {
                return true;
            }
        }
    }

}
