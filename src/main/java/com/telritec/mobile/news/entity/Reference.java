/*
 * Holds a settings link's title, URL, description and action text, all set once in the constructor
 * and never changed.
 */
package com.telritec.mobile.news.entity;

/**
 * A legal or support link of the settings: its title, its URL and two texts shown with it.
 */
public class Reference {

    private final String mTitle;
    private final String mUrl;
    private final String mDescription;
    private final String mAction;

    public Reference(String title, String url, String description, String action) {
        mTitle = title;
        mUrl = url;
        mDescription = description;
        mAction = action;
    }
}
