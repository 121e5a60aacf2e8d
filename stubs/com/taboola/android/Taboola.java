// Stand-in for the Taboola SDK (not served by any registry here): takes the publisher and the
// global properties and makes classic pages. No recommendation is ever fetched.
package com.taboola.android;

import java.util.HashMap;
import java.util.Map;

public class Taboola {
    private static String sPublisherName;
    private static final Map<String, String> sGlobalExtraProperties = new HashMap<>();

    private Taboola() {
    }

    public static void init(TBLPublisherInfo publisherInfo) {
        sPublisherName = publisherInfo.getPublisherName();
    }

    public static void init(PublisherInfo publisherInfo) {
        sPublisherName = publisherInfo.getPublisherName();
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }

    public static void setGlobalExtraProperties(Map<String, String> properties) {
        synchronized (sGlobalExtraProperties) {
            sGlobalExtraProperties.putAll(properties);
        }
    }
}
