/*
 * Sends AT Internet screen views tagged with the device class. init must run first; until then,
 * sendPage silently does nothing because sTracker is null.
 */
package com.telritec.mobile.news.fr.helper;

import android.content.Context;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.Tracker;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.fr.app.AppConfigurator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XitiHelper {

    private static Tracker sTracker;

    public static void init(final Context context){
        // Builds the tracker from the standard log, secure log and site values in the app
        // configuration; calling init again replaces sTracker.
        sTracker = ATInternet.getInstance().getTracker("myTracker", new HashMap<String, Object>() {{
            put("log", AppConfigurator.getAnalyticsXitiXtsdStandard(context));
            put("logSSL", AppConfigurator.getAnalyticsXitiXtsdSecure(context));
            put("site", AppConfigurator.getAnalyticsXitiXtsdSite(context));
        }});
    }

    public static void sendPage(Context context, String screenId){
        if(sTracker != null) {
            Screen screen = sTracker.Screens().add(screenId);

            final List<String> deviceInfo = new ArrayList<>();

            // Tablets get level 2 value 200 and the labels "APPtablet"/"tablet"; all other devices
            // get 100 and the smartphone labels. Index 0 fills the top-level "device" entry and
            // index 1 fills the nested "certif" map.
            if (AppHelper.isTablet(context)) {
                screen.setLevel2(200);
                deviceInfo.add("APPtablet");
                deviceInfo.add("tablet");
            } else {
                screen.setLevel2(100);
                deviceInfo.add("APPsmartphone");
                deviceInfo.add("smartphone");
            }

            screen.CustomObjects().add(
                    new HashMap<String, Object>() {{
                        put("device", deviceInfo.get(0));
                        put("certif", new HashMap<String, String>() {{
                            put("device", deviceInfo.get(1));
                            put("platform", "app");
                        }});
                    }}
            );

            // The view is sent only after the level and custom objects are attached.
            screen.sendView();
        }
    }
}
