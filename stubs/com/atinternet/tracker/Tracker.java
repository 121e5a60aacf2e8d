// Stand-in for the AT Internet tracker (not served by any registry here): makes the screens
// whose views the app sends.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> configuration;
    private final Screens screens = new Screens();

    Tracker(Map<String, Object> configuration) {
        this.configuration = new HashMap<>(configuration);
    }

    public Screens Screens() {
        return screens;
    }

    public static class Screens {
        public Screen add(String name) {
            return new Screen(name);
        }
    }
}
