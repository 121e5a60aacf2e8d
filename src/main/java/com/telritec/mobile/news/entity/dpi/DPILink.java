/*
 * Pairs a label with a URL, both mutable and null until set; being Serializable, it travels inside
 * a serialized DPILinksList.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;

/**
 * A link of a links list: its label and URL.
 */
public class DPILink implements Serializable {

    private String mLabel;
    private String mUrl;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
