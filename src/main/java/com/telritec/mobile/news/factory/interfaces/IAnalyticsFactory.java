/*
 * One entry point for every tracking call of the legacy screens, so screens do not call analytics
 * libraries themselves. Screen and event names are passed either as string resource ids or as
 * plain strings.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.news.entity.dpi.DPIArticle;

import java.util.Map;

/**
 * Sends the screens and events of the legacy screens to the analytics.
 */
public interface IAnalyticsFactory {

    void trackGAView(Context context, int screenNameResId);

    void trackGAView(Context context, String screenName, String path);

    /**
     * The four-argument form adds an event value; the three-argument form sends the event without
     * one.
     */
    void trackGAEvent(Context context, int screenNameResId, int eventTypeResId, String eventValue);

    void trackGAEvent(Context context, int screenNameResId, int eventTypeResId);

    void trackCustom(Context context, String event);

    void trackFacebookEvent(Context context, String eventName, Bundle params);

    void trackFirebaseEvent(Context context, String event, Bundle bundle);

    void trackWeboramaView(Context context, DPIArticle article);

    void updateUserProperties(Context context);

    /**
     * The user properties currently reported, as name-to-value pairs.
     */
    Map<String, String> getUserProperties(Context context);
}
