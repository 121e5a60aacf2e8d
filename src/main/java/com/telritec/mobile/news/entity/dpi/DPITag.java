/*
 * Holds one taxonomy term as four strings, each set separately and null until set. Being
 * Serializable, it travels inside a serialized DPIArticle's tag list.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;

/**
 * A taxonomy term of an article: its vocabulary (type), name, feed and the URL of its feed.
 */
public class DPITag implements Serializable {

    private String mType;
    private String mName;
    private String mFeed;
    private String mUri;

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getFeed() {
        return mFeed;
    }

    public void setFeed(String feed) {
        mFeed = feed;
    }

    public void setUri(String uri) {
        mUri = uri;
    }
}
