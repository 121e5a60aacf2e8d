// Stand-in for the Taboola SDK (not served by any registry here): the publisher name that
// Taboola.init takes.
package com.taboola.android;

public class PublisherInfo {
    private final String publisherName;

    public PublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }
}
