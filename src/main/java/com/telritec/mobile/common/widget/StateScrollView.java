/*
 * A NestedScrollView whose touch scrolling can be switched off, and which reports changes in
 * vertical scroll direction to a single listener. onScrollChanged compares the new and old
 * vertical offsets to pick UP or DOWN. It calls the listener only when that direction differs from
 * the last reported one and no 100 ms handler timer is pending. Focus requests from a WebView are
 * dropped.
 */
package com.telritec.mobile.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

public class StateScrollView extends NestedScrollView {
  /**
   * Listenner
   */
  private OnScrollViewListener mOnScrollViewListener;

  /**
   * Handler
   */
  private Handler mHandler;

  /**
   * Flag: Enable scrolling
   */
  private boolean mEnableScrolling = true;

  /**
   * Flag: Scroll State
   */
  private ScrollState mPreviousScrollState = ScrollState.UP;

  /**
   * Flag: Timer Finished
   */
  private boolean mIsTimerFinished = true;

  public StateScrollView(Context context) {
    super(context);
  }

  public StateScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StateScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Set the listenner
   *
   * @param onScrollViewListener
   */
  public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
    mOnScrollViewListener = onScrollViewListener;
    // The Handler is created here rather than in a constructor, so it exists by the time
    // onScrollChanged uses it, which only happens once a listener is set.
    mHandler = new Handler();
  }

  /**
   * Is enable scrolling
   *
   * @return
   */
  public boolean isEnableScrolling() {
    return mEnableScrolling;
  }

  /**
   * Enable or disable scrolling.
   *
   * @param enabled
   */
  public void setScrollingEnabled(boolean enabled) {
    mEnableScrolling = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With scrolling disabled, false is returned without calling super, so the view neither
    // intercepts nor handles touches.
    return isEnableScrolling() && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return isEnableScrolling() && super.onTouchEvent(ev);
  }

  // Custom Events manager

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    if (mOnScrollViewListener != null) {
      ScrollState scrollSState;
      // Equal offsets, as in a horizontal-only change, count as UP. Because the initial state is
      // UP, the first upward move is never reported.
      if (t > oldt) {
        scrollSState = ScrollState.DOWN;
      } else {
        scrollSState = ScrollState.UP;
      }

      // Send event only during scroll state change (to avoid too much event)
      if (mPreviousScrollState != scrollSState && mIsTimerFinished) {
        mIsTimerFinished = false;
        mHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            mIsTimerFinished = true;
          }
        }, 100);

        mPreviousScrollState = scrollSState;
        mOnScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
      }
    }
    super.onScrollChanged(l, t, oldl, oldt);
  }

  /**
   * Enum Scroll State
   */
  public enum ScrollState {
    UP,
    DOWN
  }

  /**
   * StateScrollView listener.
   */
  public interface OnScrollViewListener {
    void onScrollChanged(StateScrollView v,
                         int l, int t,
                         int oldl, int oldt);
  }

  /**
   * Ignore focus requests coming from a WebView child.
   *
   * @param child
   * @param focused
   */
  @Override
  public void requestChildFocus(View child, View focused) {
    // Returning before super skips the scroll view's handling of the focused child.
    if (focused instanceof WebView) {
      return;
    }
    super.requestChildFocus(child, focused);
  }
}
