/*
 * Keeps a LinkedList bounded when filled through addFirst: a full list drops its tail before the
 * new element goes to the head, keeping the newest maxSize entries.
 */
package com.telritec.mobile.common.datastructure;

import java.util.ArrayList;
import java.util.LinkedList;

public class SizedLinkedList<E> extends LinkedList<E> {
    private final int maxSize;

    /**
     * Constructor
     * @param maxSize max size of the LinkedList
     */
    public SizedLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void addFirst(E o) {
        // With maxSize 3 and three elements, the last is removed first, so size stays 3.
        if (this.size() == maxSize) {
            super.removeLast();
            super.addFirst(o);
        }
        else
            super.addFirst(o);
    }

    public ArrayList<E> toArrayList() {
        // Returns a separate ArrayList copy of the current order.
        return new ArrayList<E>(this);
    }
}
