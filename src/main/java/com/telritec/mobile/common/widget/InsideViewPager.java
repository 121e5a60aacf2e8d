/*
 * A ViewPager meant to sit inside scrolling content. onMeasure gives it the natural height of the
 * page last passed to measureCurrentView. Touches seen while the pager decides whether to
 * intercept also go to a GestureDetector, whose single tap up tells the delegate. setNbrItems
 * keeps every page alive so that any page can be measured again.
 */
package com.telritec.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager placed inside a scrolling page: it takes the height of its current page, and tells its
 * delegate when a page is tapped (not swiped).
 */
public class InsideViewPager extends ViewPager {

    /**
     * Told when a page of the pager is tapped.
     */
    public interface InterfaceItemClick {
        void OnItemClick();
    }

    private View mCurrentView;
    private InterfaceItemClick mDelegate;
    private final GestureDetector mTapDetector;

    public InsideViewPager(Context context) {
        this(context, null);
    }

    public InsideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning false leaves the tap unconsumed, so the pager and its pages still handle the
        // gesture.
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mDelegate != null) {
                    mDelegate.OnItemClick();
                }
                return false;
            }
        });
    }

    public void setDelegate(InterfaceItemClick delegate) {
        mDelegate = delegate;
    }

    /**
     * The number of pages: all of them are kept, so that each keeps its height.
     */
    public void setNbrItems(int nbrItems) {
        // Math.max keeps the limit at least 1; with n pages, a limit of n keeps every page on both
        // sides of the current one.
        setOffscreenPageLimit(Math.max(1, nbrItems));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector sees every event that reaches the interception check, while super alone
        // decides whether the pager takes over the gesture.
        mTapDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Sizes the pager to this page and lays it out again.
     */
    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView != null) {
            // An UNSPECIFIED height lets the page report its full content height rather than the
            // pager's current height.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, mCurrentView.getMeasuredHeight());
            // That height is then imposed EXACTLY; without a current view, the parent's spec is
            // used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
