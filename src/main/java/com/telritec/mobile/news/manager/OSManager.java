/*
 * Provides a singleton that also serves as a replica manager. It forwards analytics events to
 * Firebase, substitutes the Google store name into text, and returns fixed Firebase event and
 * parameter names as plain strings.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.common.helper.analytics.FirebaseAnalyticsHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.interfaces.manager.IReplicaManager;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class OSManager implements IReplicaManager {

    /**
     * Instance
     */
    private static OSManager sInstance = new OSManager();

    /**
     * Return the instance.
     *
     * @return the instance.
     */
    public static OSManager getInstance() {
        return sInstance;
    }

    /**
     * Types of payment
     */
    public enum PaymentType {
        /**
         * Subscription
         */
        SUBSCRIPTION,
        /**
         * Pass
         */
        PASS
    }

    /**
     * Logs firebaseEventName with the parameters bundle through the shared Firebase tracker.
     */
    public void sendAnalyticsEvent(Context ctx, Map<String, String> params, String firebaseEventName, Bundle parameters) {
        FirebaseAnalyticsHelper.getTracker().logEvent(firebaseEventName, parameters);
    }

    public String setStoreWording(Context ctx, String input) {
        // replaceAll reads %s as a regular expression, which matches those two literal characters,
        // so every occurrence is replaced; input must not be null. For example, "Buy on %s"
        // becomes "Buy on " followed by the store_google text.
        return input.replaceAll("%s", ctx.getString(R.string.store_google));
    }

    @Override
    public void onGetNewspapers(Activity context, Map<String, List<REPNewspaper>> REPNewspapers, Bundle briefDetails) {
        if (MapUtils.isNotEmpty(REPNewspapers)) {

            final String ssoEditionId = PreferencesManager.getPrefSSOEditionId(context);
            if (REPNewspapers.containsKey(ssoEditionId)) {
                final List<REPNewspaper> news = REPNewspapers.get(ssoEditionId);
                boolean hasNews = CollectionUtils.isNotEmpty(news);
            }
        }
    }

    /**
     * These getters return Firebase Analytics standard event names, so renaming one changes how
     * the event is grouped in analytics reports.
     */
    public String getEventViewItem() {
        return "view_item";
    }

    public String getEventCheckout() {
        return "begin_checkout";
    }

    public String getEventPurchase() {
        return "ecommerce_purchase";
    }

    /**
     * The parameter name under which the product identifier is attached to events.
     */
    public String getParamProductId() {
        return "item_id";
    }

    public String getEventSelectContent() {
        return "select_content";
    }

    public String getEventSearchResult() {
        return "view_search_results";
    }

    public String getParamContent() {
        return "content_type";
    }
}
