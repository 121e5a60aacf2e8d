package com.telritec.mobile.news.manager.replica;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.news.entity.NewspaperIdLabel;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.helper.replica.ReplicaEditionsHelper;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.interfaces.manager.IReplicaManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.webservice.dataprovider.ReplicaDataProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReplicaManager {

	/**
	 * Replaced as a whole after each successful download. It starts as an empty map, so callers
	 * get an empty map rather than null before the first download.
	 */
	private static Map<String, List<REPNewspaper>> mNewspapers = new HashMap<>();
	private static boolean  mComeFromWidget;
	private static boolean  mForceRefreshCache;

	/**************************************************************
	 *********************** NEWSPAPER ****************************
	 **************************************************************/
	/**
	 * Initializes replica manager. 
	 * @param activity
	 */
	public static void init(Activity activity) {
		// There is no callback here, so the result only fills the cache and the edition
		// preferences.
		log("init()");
		downloadNewspapers(activity, null, null);
	}

	
	/**
	 * Gets the complete list of replica editions from the service or the cache 
	 * @param activity
	 * @param callback - callback
	 * @param bundle - useful part of the request
	 * @param force - true, the cache is used unless a refresh is needed
	 */
	public static void getNewspapers(Activity activity, final IReplicaManager callback, final Bundle bundle, boolean force) {
		// Because && binds tighter than ||, this reads as (force && no pending refresh) ||
		// offline. So the cache is always served when offline. When online, force=false always
		// downloads, and force=true downloads only if setForceRefreshCache was called.
		if (force && !needToForceRefreshCache(activity) || !AppHelper.isNetworkConnection(activity)) {
			// from cache
			log("getNewspapers(): [fromCache: true]");
			callback.onGetNewspapers(activity, mNewspapers, bundle);
		} else {
			// from web service
			if (SSOManager.isAuthenticated(activity)) { // authenticated user
				log("getNewspapers(): [from cache: false]  [authenticated: true]");
				// The token is checked before the download. The lambda passes the original bundle
				// to the download, not ssoBundle.
				SSOManager.ensureValidToken(activity,
						(ssoActivity, ssoBundle) -> ReplicaManager.downloadNewspapers(ssoActivity, callback, bundle), null);
			} else { // unauthenticated user
				log("getNewspapers(): [from cache: false]  [authenticated: false]");
				downloadNewspapers(activity, callback, bundle);
			}
	    }
	}

	
	/**
	 * Gets the cache list.
	 */
	public static Map<String, List<REPNewspaper>> getNewspapers() {
		return mNewspapers;
	}

	
	/**
	 * Gets all newspapers from the replica web service.
	 * @param callback
	 * @param bundle
	 */
	private static void downloadNewspapers(final Activity activity, final IReplicaManager callback,final Bundle bundle) {
		log("downloadNewspapers() ...");
		ReplicaDataProvider.getNewspapers(activity,
				1, result -> {
			if (VolleyResult.Status.SUCCESS == result.getStatus()) {
				// cache
				mNewspapers = result.get();
				log(String.format(Locale.FRANCE, "downloadNewspapers() ... OK [editions: %d]", mNewspapers.size()));
				// save in preferences the replica editions
				PreferencesManager.clearPrefsReaderEditions(activity);
				for (NewspaperIdLabel newspaperIdLabel : ReplicaEditionsHelper.getEditions()) {
					PreferencesManager.addPrefReaderEdition(activity, newspaperIdLabel.getId(), newspaperIdLabel.getLabel());
				}
				// cache daily newspaper thumbnail
				updateDailyNewspaperInfoCache(activity);
				// force refresh action done
				mForceRefreshCache = false;
			} else {
				log("downloadNewspapers() ... KO");
			}
			// The callback is null when the download comes from init.
			if (callback != null) {
				callback.onGetNewspapers(activity, mNewspapers, bundle);  
			}
		}, !AppHelper.isNetworkConnection(activity));
	}
	
	
	/**
	 * Allows to force refresh cache action.
	 */
	public static void setForceRefreshCache() {
		log("setForceRefreshCache()");
		mForceRefreshCache = true;
	}
	
	
	/**
	 * Allows to know if refresh cache action is needed.
	 * @param context
	 */
	public static boolean needToForceRefreshCache(Context context) {
		// A pending refresh is reported only while online. The flag stays set while offline.
		boolean needs = AppHelper.isNetworkConnection(context) && mForceRefreshCache;
		log(String.format("needToForceRefreshCache(): %b", needs));
		return needs;
	}
	
	
	public static void updateDailyNewspaperInfoCache(Context context) {
		log("updateDailyNewspaperInfoCache()");
		REPNewspaper newspaper = ReplicaEditionsHelper.getMostRecentNewspaper(context);
		// Without a most recent newspaper, nothing is written and the previous daily values stay.
		if (newspaper != null) {
			// thumbnails
			PreferencesManager.setPrefNewspapersDailyNewspaperFullUrl(context, newspaper.getThumbnailFullUrl());
			PreferencesManager.setPrefNewspapersDailyNewspaperHalfUrl(context, newspaper.getThumbnailHalfUrl());
			// date
			PreferencesManager.setPrefNewspapersDailyNewspaperDate(context, newspaper.getDate().getTime());
			// is purchased
			PreferencesManager.setPrefNewspapersDailyNewspaperIsPurchased(context, newspaper.hasAccess());
			// is on disk
			PreferencesManager.setPrefNewspapersDailyNewspaperIsOnDisk(context, ReplicaFilesHelper.isOnDisk(context, newspaper));
		}
	}


    private static void log(String message) {
		LogsManager.log(LogsManager.LogEvent.REPLICA, message);
	}


	public static void setComeFromWidget(boolean comeFromWidget) {
	}

}
