// Stand-in for BottomBar (not served by any registry here): a plain empty FrameLayout that shows
// no tabs, so no tab is ever selected; its settings and listeners are accepted.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomBar extends FrameLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tabs would come from this XML resource; none is shown. */
    public void setItems(int xmlRes) {
    }

    public void setActiveTabColor(int color) {
    }

    public void setInActiveTabColor(int color) {
    }

    /**
     * Ignores shouldFireInitially, which in BottomBar makes the listener fire at once for the
     * current tab; here the listener never fires.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        this.onTabSelectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        this.onTabReselectListener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    public interface OnTabReselectListener {
        void onTabReSelected(int tabId);
    }
}
