// Stand-in for the AT Internet tracker (not served by any registry here): a screen view with its
// level 2 and custom objects; sendView() has no collect server to send it to.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Screen {
    private final String name;
    private final CustomObjects customObjects = new CustomObjects();
    private int level2;

    Screen(String name) {
        this.name = name;
    }

    public Screen setLevel2(int level2) {
        this.level2 = level2;
        return this;
    }

    public CustomObjects CustomObjects() {
        return customObjects;
    }

    /**
     * Does nothing, unlike the AT Internet tracker, which sends the screen view as a hit to its
     * collect server.
     */
    public void sendView() {
    }

    public static class CustomObjects {
        private final List<Map<String, Object>> objects = new ArrayList<>();

        public void add(Map<String, Object> object) {
            objects.add(object);
        }
    }
}
