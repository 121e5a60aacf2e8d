/*
 * An immutable event carrying one height in dp, read through getHeight; the value never changes
 * after construction.
 */
package com.telritec.mobile.news.eventbus;

/**
 * Posted when a picture of an article was loaded, with the height (dp) it takes on screen.
 */
public class ImageLoadedMessageEvent {

    private final float mHeight;

    public ImageLoadedMessageEvent(float height) {
        mHeight = height;
    }

    public float getHeight() {
        return mHeight;
    }
}
