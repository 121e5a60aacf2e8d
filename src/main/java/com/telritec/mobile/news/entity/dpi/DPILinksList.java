/*
 * Groups a label with an ordered list of DPILink. addLink appends and getLinks returns the live
 * list, so the list keeps insertion order and is never null.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of links attached to an article.
 */
public class DPILinksList implements Serializable {

    private String mLabel;
    private final ArrayList<DPILink> mLinks = new ArrayList<>();

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public void addLink(DPILink link) {
        mLinks.add(link);
    }

    public List<DPILink> getLinks() {
        return mLinks;
    }
}
