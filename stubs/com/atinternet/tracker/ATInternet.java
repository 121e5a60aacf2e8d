// Stand-in for the AT Internet tracker (not served by any registry here): gives one Tracker per
// name, made with the given settings.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Map<String, Tracker> trackers = new HashMap<>();

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public synchronized Tracker getTracker(String name, HashMap<String, Object> configuration) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker(configuration);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
