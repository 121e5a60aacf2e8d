/*
 * Holds three immutable strings fixed at construction. The push list id is kept as text, so "0"
 * must be compared with equals, not as a number.
 */
package com.telritec.mobile.news.entity.menu;

/**
 * An edition of the news (a region of the main menu) and the push list of its news ("0": none).
 */
public class NewsEdition {

    private final String mId;
    private final String mTitle;
    private final String mPushListId;

    public NewsEdition(String id, String title, String pushListId) {
        mId = id;
        mTitle = title;
        mPushListId = pushListId;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPushListId() {
        return mPushListId;
    }
}
