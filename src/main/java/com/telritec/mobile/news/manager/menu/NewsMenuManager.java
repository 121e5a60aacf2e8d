package com.telritec.mobile.news.manager.menu;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.interfaces.INewsMenuManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.webservice.dataprovider.DPIDataProvider;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This Manager is the main menu model.
 */
public class NewsMenuManager implements IVolleyCallback {

    /**
     * Singleton pattern.
     */
    private static final NewsMenuManager sInstance = new NewsMenuManager();

    public static String EXTRA__FEED = "extra.feed";

    /**
     * 300_000 ms is 5 minutes. A feed fetched at time t is due for refresh at t + 300000.
     */
    private final AtomicLong CACHE = new AtomicLong(300_000L); // 5 mn

    /**
     * Next update expected date time {@link System#currentTimeMillis()}.
     */
    private final Map<String, Long> mNextUpdate = new HashMap<>();

    /**
     * Sections in cache.
     */
    private final Map<String, List<DPISection>> mSections = new HashMap<>();
    /**
     * The adapter.
     */
    protected AbstractMenuNewsAdapter mAdapter;

    /**
     * Get the singleton's instance.
     *
     * @return the singleton's instance.
     */
    public static NewsMenuManager getInstance() {
        return sInstance;
    }

    /**
     * Get the menu of the App.
     *
     * @param activity     the activity
     * @param requestId    the requestId
     * @param callback     the callback
     * @param forceRefresh forceRefresh
     */
    public void getMenuMain(final Activity activity, final int requestId, final INewsMenuManager callback, final boolean forceRefresh) {
        final String feed = PreferencesManager.getPrefConfigMenuPrimaryFeedProd(activity);
        getMenu(activity, requestId, callback, feed, forceRefresh);
    }

    public void getMenuAlternative(final Activity activity, final int requestId, final INewsMenuManager callback, final String feed, final boolean forceRefresh) {
        getMenu(activity, requestId, callback, feed, forceRefresh);
    }

    /**
     * Get the menu of the App.
     *
     * @param activity     the activity
     * @param requestId    the requestId
     * @param callback     the callback
     * @param feed         the feed key
     * @param forceRefresh forceRefresh
     */
    @SuppressWarnings("unchecked")
    private void getMenu(final Activity activity, final int requestId, final INewsMenuManager callback, final String feed, final boolean forceRefresh) {

        // Online with a forced refresh or an expired cache: fetch with the cache flag off.
        // Otherwise, serve the in-memory sections if they are non-empty. Only when nothing is
        // held, fetch with the cache flag on. Offline, forceRefresh has no effect.
        if (AppHelper.isNetworkConnection(activity) && (forceRefresh || isCacheExpired(feed))) {
            getMenuFromWebService(activity, requestId, callback, feed, false);
        } else if (mSections.containsKey(feed) && CollectionUtils.isNotEmpty(mSections.get(feed))) {
            // True marks a result served from memory. onFinished always passes false.
            callback.onGetMenu(requestId, getMenuFromCacheL1(feed), true);
        } else {
            getMenuFromWebService(activity, requestId, callback, feed, true);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getMenuFromWebService(final Activity activity, final int requestId, final INewsMenuManager callback, final String feed, final boolean cache) {
        // Queue
        final Queue<Object> callbacks = new LinkedList() {
            // Nothing
        };
        callbacks.add(this);
        callbacks.add(callback);

        // Webservice call.
        DPIDataProvider.getMenu(activity, requestId, callbacks, feed, callback.getMenuParser(requestId), cache);
    }

    public List<DPISection> getMainMenuFromCacheL1(final Context context) {
        return mSections.get(PreferencesManager.getPrefConfigMenuPrimaryFeedProd(context));
    }

    public List<DPISection> getMenuFromCacheL1(final String feed) {
        return mSections.get(feed);
    }

    /**
     * Is The cache expired.
     *
     * @param feed feed
     * @return true is the cache expired, false else
     */
    private boolean isCacheExpired(final String feed) {
        // A feed never fetched counts as expired. Otherwise it expires once the current time
        // reaches the stored instant.
        return !mNextUpdate.containsKey(feed) ? true : (new Date().getTime() >= mNextUpdate.get(feed));
    }

    /**
     * Always a new empty map.
     */
    public Map<String, Integer> getBundleNewsActivityForId() {
        return new HashMap<>(2);
    }

    /**
     * The extras that open the home screen on a section of a menu feed: the section's position in
     * that menu (key extra.section_position), when the menu is held and has the section.
     */
    public Map<String, Integer> getBundleNewsActivityForId(final String feed, final String sectionId) {
        final Map<String, Integer> bundle = getBundleNewsActivityForId();
        final List<DPISection> sections = getMenuFromCacheL1(feed);
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                if (sectionId.equals(sections.get(i).getId())) {
                    bundle.put("extra.section_position", i);
                }
            }
        }
        return bundle;
    }

    /**
     * True only when the section's ID equals that of the first cached main-menu section. False
     * when the main menu is not cached or is empty.
     */
    public boolean isLaUne(final Context context, final DPISection section) {
        final List<DPISection> sections = getMainMenuFromCacheL1(context);
        return CollectionUtils.isNotEmpty(sections) && sections.get(0).getId().equals(section.getId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinished(final VolleyResult result) {
        // Stays null on failure, and the callback receives null.
        List<DPISection> sections = null;
        if (VolleyResult.Status.SUCCESS == result.getStatus()) {
            sections = (List<DPISection>) result.getList();
            // An empty result is not cached, so the previous sections and their expiry stay in
            // place.
            if (CollectionUtils.isNotEmpty(sections)) {
                // The request must put the feed key under EXTRA__FEED. Otherwise sections would be
                // cached under a null key.
                final String feed = result.getExtras().getString(EXTRA__FEED);
                final Date expires = new Date();
                expires.setTime(expires.getTime() + CACHE.get());
                mNextUpdate.put(feed, expires.getTime());
                mSections.put(feed, sections);
            }
        }
        final INewsMenuManager callback = (INewsMenuManager) result.getCallbacks().remove();
        callback.onGetMenu(result.getRequestId(), sections, false);
    }

}
