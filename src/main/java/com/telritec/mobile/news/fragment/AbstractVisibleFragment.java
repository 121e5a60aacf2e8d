/*
 * Calls onFragmentVisibleToUser once per stretch of visibility, where visible means the fragment
 * is resumed and marked as its pager's current page. Both setUserVisibleHint and onResume re-check
 * this, and onPause ends the stretch.
 */
package com.telritec.mobile.news.fragment;

/**
 * A fragment told each time it becomes the one the user sees: when it is resumed while it is the
 * current page of its pager, or when it becomes the current page while resumed.
 */
public abstract class AbstractVisibleFragment extends AbstractBaseFragment {

    /**
     * Set once the callback has run for the current stretch, so repeated hints or resumes do not
     * call it twice.
     */
    private boolean mIsVisibleToUser = false;

    public abstract void onFragmentVisibleToUser();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset so that coming back (for example, returning to the screen with this page current)
        // calls the callback again.
        mIsVisibleToUser = false;
    }

    private void updateVisibility() {
        // A hint set before the fragment is resumed gives false here; onResume then fires the
        // callback.
        boolean visible = isResumed() && getUserVisibleHint();
        if (visible && !mIsVisibleToUser) {
            mIsVisibleToUser = true;
            onFragmentVisibleToUser();
        } else if (!visible) {
            mIsVisibleToUser = false;
        }
    }
}
