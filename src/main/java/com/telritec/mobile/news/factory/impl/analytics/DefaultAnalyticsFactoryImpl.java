package com.telritec.mobile.news.factory.impl.analytics;

import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.common.util.UriUtils;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The goal of the DefaultAnalyticsFactoryImpl is to set the analytics for an App
 * It is also responsible to update the userProperties if needed
 * Adapt this to fit your needs
 */
public class DefaultAnalyticsFactoryImpl implements IAnalyticsFactory {

    //region ===== Analytics =====

    @Override
    public void trackGAView(Context context, int resource_id) {
        String screen_name = context.getString(resource_id);
        // Resolves the resource to a screen name and passes a null path. The string overload does
        // nothing in this default.
        trackGAView(context, screen_name, null);
    }

    @Override
    public void trackGAView(Context context, String screen_name, String path) {

    }

    @Override
    public void trackGAEvent(Context context, int screen_name_resource_id, int event_type_resource_id, String event_value) {

    }

    // Shortcut to send an Event without value
    @Override
    public void trackGAEvent(Context context, int screen_name_resource_id, int event_type_resource_id) {
        // Delegates with a null event value; the four-argument overload is empty here.
        trackGAEvent(context, screen_name_resource_id, event_type_resource_id, null);
    }

    @Override
    public void trackCustom(Context context, String event) {

    }

    @Override
    public void trackFacebookEvent(Context context, String eventName, Bundle params) {

    }

    @Override
    public void trackFirebaseEvent(Context context, String event, Bundle bundle) {

        // Events are dropped when the name is null or Google is not instantiated in the kiosk
        // bridge.
        if (event != null && isGoogleInstantiated(context)) {

            LogsManager.log(LogsManager.LogEvent.ANALYTICS, String.format("trackFirebaseEvent():  [Event: %s]", event));

            // With a null bundle, the event is only logged and never passed to trackView.
            if (bundle != null) {

                // Logging runs before the url rewrite, so the log shows the original url.
                for (String key : bundle.keySet()) {
                    LogsManager.log(LogsManager.LogEvent.ANALYTICS, String.format("\t\t\t\t\t\t\t[Param: %s => %s]", key, bundle.get(key)));
                }

                /*
                 * Replace the url param by its path only.
                 */
                if (bundle.containsKey("url")) {
                    // The url is replaced in the caller's own bundle. It is kept as is when
                    // UriUtils returns null or the same string.
                    String _url = bundle.getString("url");
                    String _path = UriUtils.getPathFromUrl(_url);
                    if (_path != null && !_path.equals(_url))
                        bundle.putString("url", _path);
                }

                // Sends the bundle after the url has been shortened to its path.
                BridgeKioskFactory.getInstance().trackView(context, event, bundle);
            }

        }
    }


    @Override
    public void trackWeboramaView(Context context, DPIArticle dpiArticle) {

    }

    //endregion

    //region ===== User properties ======

    @Override
    public void updateUserProperties(Context context) {

    }

    /**
     * @return An empty HashMap, to reimplement if you ever need to send User properties
     */
    @Override
    public Map<String, String> getUserProperties(Context context) {
        // A new map on every call, so callers may fill it without affecting later calls.
        Map<String, String> _properties = new HashMap<>();
        return _properties;
    }
    //endregion

    private boolean isGoogleInstantiated(Context context) {
        return BridgeKioskFactory.getInstance().isGoogleInstantiated(context);
    }
}
