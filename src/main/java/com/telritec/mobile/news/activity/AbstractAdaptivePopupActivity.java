/*
 * Builds the content of a screen that is full screen on phones and a popup on tablets. onCreate
 * inflates one of the two layouts the subclass names; in the popup case it may wrap that layout in
 * a ScrollView and pad it. It then paints the background colour and puts the result first in
 * mViewMainContent before drawing the toolbar. The subclass's abstract getters are all read during
 * onCreate, so they must work before any field the subclass sets in its own onCreate.
 */
package com.telritec.mobile.news.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;

/**
 * A screen that is full screen on a smartphone and a popup over the previous screen on a tablet:
 * the subclass gives a layout for each, the popup's options and its title.
 */
public abstract class AbstractAdaptivePopupActivity extends AbstractBaseActivity {

    /**
     * The colours of the screen.
     */
    public enum ActivityTheme {
        DEFAULT,
        DARK
    }

    private View mMainView;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isSmartphone()) {
            // On a phone the layout is used as it is: no scroll view and no padding.
            mMainView = APIUpgradeHelper.inflate(getLayoutInflater(), getSmartphoneLayoutResId(), false);
        } else {
            View content = APIUpgradeHelper.inflate(getLayoutInflater(), getPopupLayoutResId(), false);
            if (hasPopupContentScrollView()) {
                ScrollView scrollView = new ScrollView(this);
                // The padding below then goes on the ScrollView, so the margin stays in place
                // while the content scrolls inside it.
                scrollView.addView(content);
                content = scrollView;
            }
            if (hasPopupDefaultPadding()) {
                int padding = (int) getResources().getDimension(R.dimen.item__dimen__padding);
                content.setPadding(padding, padding, padding, padding);
            }
            mMainView = content;
        }
        mMainView.setBackgroundColor(ContextCompat.getColor(this, getBackgroundColorResId()));
        // Index 0 puts the content first among the container's children, so children added later
        // are drawn over it.
        mViewMainContent.addView(mMainView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // A title resource id of 0 yields a null title, which keeps the toolbar's current title.
        drawToolbar(false, true, 0 != getActivityTitleResId() ? getString(getActivityTitleResId()) : null);
    }

    @Override
    protected boolean isActivityAdaptivePopup() {
        // Every subclass answers true here.
        return true;
    }

    /**
     * The view of the layout shown (smartphone or popup).
     */
    public View getMainView() {
        return mMainView;
    }

    public void showProgressDialog(@StringRes int messageId) {
        // Any dialog already shown is closed first, so only one is open and tracked at a time.
        hideProgressDialog();
        mProgressDialog = UserMessageHelper.showProgressView(this, messageId);
    }

    public void hideProgressDialog() {
        if (null != mProgressDialog) {
            UserMessageHelper.hideProgressView(this, mProgressDialog);
            // Clearing the field makes a second call do nothing.
            mProgressDialog = null;
        }
    }

    public abstract ActivityTheme getActivityTheme();

    /**
     * The title of the screen, 0 for none.
     */
    @StringRes
    public abstract int getActivityTitleResId();

    @LayoutRes
    public abstract int getSmartphoneLayoutResId();

    @LayoutRes
    public abstract int getPopupLayoutResId();

    @ColorRes
    public abstract int getBackgroundColorResId();

    /**
     * Whether the popup's content scrolls as a whole.
     */
    public abstract boolean hasPopupContentScrollView();

    /**
     * Whether the popup's content has a margin (otherwise it fills the popup).
     */
    public abstract boolean hasPopupDefaultPadding();
}
