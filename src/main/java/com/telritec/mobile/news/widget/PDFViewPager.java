/*
 * Gates page turns on a listener. Both touch interception and touch handling go through canSwipe,
 * so while it returns false the pager neither takes gestures away from the page nor scrolls.
 */
package com.telritec.mobile.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the reader's pages. It turns pages only while its listener allows it (a zoomed
 * page keeps the gestures for itself).
 */
public class PDFViewPager extends ViewPager {

    public interface OnPagerListener {

        boolean canSwipe();
    }

    private OnPagerListener mOnPagerListener;

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPagerListener(OnPagerListener listener) {
        mOnPagerListener = listener;
    }

    private boolean canSwipe() {
        // With no listener the pager turns pages as usual.
        return mOnPagerListener == null || mOnPagerListener.canSwipe();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the child page.
        return canSwipe() && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canSwipe() && super.onTouchEvent(event);
    }
}
