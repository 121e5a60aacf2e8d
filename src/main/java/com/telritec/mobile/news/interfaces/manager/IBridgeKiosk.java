/*
 * Declares what an implementation supplies: access checks for replica, light and news content,
 * login and subscription entry points, consent queries and analytics tracking of kiosk and reader
 * actions.
 */
package com.telritec.mobile.news.interfaces.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import be.misafen.library.core.access.entity.Service;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

import java.util.List;

public interface IBridgeKiosk {

    /**
     * Unlike hasReplicaAccess, takes the Service whose access is checked.
     */
    boolean hasReplicaAccessV2(Context context, Service service);
    boolean hasReplicaAccess(Context context);
    boolean hasLightAccess(Context context);
    boolean hasNewsAccess(Context context);
    Intent getSubscriptionActivityIntent(Context context);
    String getLoginToken(Context context);
    void trackView(Context context, String viewName, Bundle bundle);
    List<String> getCxenseSegments(Context context);
    void showLogin(Context context);
    void autoLogin(Context context);
    boolean isGoogleInstantiated(Context context);
    boolean hasGoogleConsent(Context context);

    void trackKioskEvent();

    void trackPurchasesEvent();

    /**
     * Here the page is an int, while the article events below take it as a String alongside pmr.
     */
    void trackReaderEvent(REPNewspaper newspaper, int page);

    void trackReaderArticleEvent(REPNewspaper newspaper, String pmr, String page);

    void trackReaderArticleSwipeEvent(REPNewspaper newspaper,String pmr, String page);

    void trackNewspaperDownloadEvent(REPNewspaper newspaper);

    void trackNewspaperDeleteEvent();

    void trackSupplementEvent(REPNewspaper newspaper);
}
