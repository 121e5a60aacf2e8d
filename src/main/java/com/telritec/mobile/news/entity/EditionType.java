/*
 * Holds an edition's id and label, and sorts editions by label.
 */
package com.telritec.mobile.news.entity;

/**
 * An edition by id and name, ordered by name.
 */
public class EditionType implements Comparable<EditionType> {

    private String mId;
    private String mLabel;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int compareTo(EditionType other) {
        // String.valueOf turns a null label into the text null, so it sorts among the labels
        // instead of throwing; the comparison is case-sensitive.
        return String.valueOf(mLabel).compareTo(String.valueOf(other.mLabel));
    }
}
