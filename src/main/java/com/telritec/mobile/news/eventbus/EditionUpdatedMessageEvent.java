/*
 * An immutable event carrying one edition index; subscribers must treat -1 as "no choice" before
 * indexing a list.
 */
package com.telritec.mobile.news.eventbus;

/**
 * Posted when an edition was picked in a list of editions: its index in that list, or -1 when
 * none was picked.
 */
public class EditionUpdatedMessageEvent {

    public final int index;

    public EditionUpdatedMessageEvent(int index) {
        this.index = index;
    }
}
