/*
 * Holds a registration consent's id, description text and checked state, each set through its own
 * setter.
 */
package com.telritec.mobile.news.entity;

/**
 * A consent offered at registration, such as a newsletter.
 */
public class RegistrationOptIn {

    private String mId;
    private String mDescription;
    private boolean mChecked;

    public void setId(String id) {
        mId = id;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
