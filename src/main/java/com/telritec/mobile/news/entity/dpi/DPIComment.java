/*
 * Keeps one comment in four final fields set once by the constructor, so an instance never changes
 * after creation. Being Serializable, it can be stored or passed as a whole.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

/**
 * A reader's comment on an article: its author's names, its text and when it was posted.
 */
public class DPIComment implements Serializable {

    private final String mFirstName;
    private final String mLastName;
    private final String mContent;
    private final Date mPublicationDate;

    public DPIComment(String firstName, String lastName, String content, Date publicationDate) {
        mFirstName = firstName;
        mLastName = lastName;
        mContent = content;
        mPublicationDate = publicationDate;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getContent() {
        return mContent;
    }

    /**
     * The date and time of the comment in the device's short form, or null.
     */
    public String getPublicationDateFormatted() {
        // A fresh DateFormat on each call avoids sharing a formatter that is not thread-safe; the
        // output follows the current locale and time zone.
        return mPublicationDate == null ? null
                : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(mPublicationDate);
    }
}
