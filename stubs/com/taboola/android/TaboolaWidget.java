// Stand-in for the Taboola SDK, older widget API (not served by any registry here): a plain empty
// FrameLayout; fetchContent() has no Taboola server to ask, so it stays empty.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TaboolaEventListener;

import java.util.HashMap;
import java.util.Map;

public class TaboolaWidget extends FrameLayout {
    private String publisher;
    private String pageUrl;
    private TaboolaEventListener eventListener;
    private boolean interceptScroll;
    private final Map<String, String> extraProperties = new HashMap<>();

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The listener is kept but never called here, since no content loads, resizes or gets clicked.
     */
    public void setTaboolaEventListener(TaboolaEventListener listener) {
        this.eventListener = listener;
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    public void setExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }

    public void fetchContent() {
    }
}
