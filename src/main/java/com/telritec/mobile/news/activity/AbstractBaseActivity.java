/*
 * Puts a toolbar helper and an error helper over the shared screen frame. drawToolbar hands the
 * toolbar, the action bar and the app bar layout to ToolbarHelper, which styles them together.
 * showUserError chooses a toast or a snackbar depending on whether the screen is a popup.
 */
package com.telritec.mobile.news.activity;

import androidx.annotation.StringRes;

import com.google.android.material.appbar.AppBarLayout;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.helper.ui.ToolbarHelper;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;

/**
 * Base of the news screens: the shared frame of {@link OLDAbstractBaseActivity} (toolbar, content,
 * loading and error views, drawer), its toolbar drawn in the app's colours.
 */
public abstract class AbstractBaseActivity extends OLDAbstractBaseActivity {

    /**
     * Draws the toolbar: its title (null keeps the current one) and the up arrow.
     */
    protected void drawToolbar(boolean showAppIcon, boolean showUpArrow, String title) {
        drawToolbar(showAppIcon, showUpArrow, title, null);
    }

    /**
     * Same, the toolbar taking the colour that ThemeManager gives for the icon (null: the app's).
     */
    protected void drawToolbar(boolean showAppIcon, boolean showUpArrow, String title, String icon) {
        // Nothing happens on a screen without a toolbar or without an action bar.
        if (null != mToolbar && null != getSupportActionBar()) {
            // The app bar layout is looked up by id on every call and may be null when the layout
            // has none.
            ToolbarHelper.setUniversalToolbarTheme(this, (AppBarLayout) findViewById(R.id.appBarLayout), getSupportActionBar(),
                    mToolbar, showAppIcon, showUpArrow, title, icon);
        }
    }

    /**
     * Tells the user that an action failed (toast in a popup, snackbar otherwise).
     */
    public void showUserError(@StringRes int messageId) {
        // Presumably a toast is used in a popup because a snackbar has no room there.
        if (isActivityPopup()) {
            UserMessageHelper.showToastUserInfo(this, messageId);
        } else {
            UserMessageHelper.showSnackBarError(this, getString(messageId));
        }
    }
}
