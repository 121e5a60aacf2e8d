/*
 * Holds a push list's id, title and the user's subscription flag, with plain getters and setters.
 * Being Serializable, it can be put in an Intent or Bundle, and toString prints all three fields.
 */
package com.telritec.mobile.news.entity;

import java.io.Serializable;

/**
 * A thematic list of pushes that the user may subscribe to (its id is the push tag).
 */
public class DPIPushsList implements Serializable {

    private String mId;
    private String mTitle;
    private boolean mSubscribed;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        mSubscribed = subscribed;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "DPIPushsList{id=" + mId + ", title=" + mTitle + ", subscribed=" + mSubscribed + "}";
    }
}
