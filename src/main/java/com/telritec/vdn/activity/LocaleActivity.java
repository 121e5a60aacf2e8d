/*
 * Wall screen for a single locale, opened with a title and an encoded feed in its intent extras.
 * The title goes into the analytics event sent on each start, and getFeed gives the base wall the
 * decoded feed. Widgets are not saved, and the drawer, tab bar and kiosk item are all turned off.
 */
package com.telritec.vdn.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.vdn.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LocaleActivity extends AbstractWallActivity {
    public static final String EXTRA__LOCALE_TITLE = "extra.locale_title";
    public static final String EXTRA__FEED = "extra.feed";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;
    private static final String TAG = LocaleActivity.class.getSimpleName();

    private String mLocaleTitle;
    private String mLocaleFeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras both fields stay null, which gives getFeed an empty string and the
        // analytics event a null locale parameter.
        if (getIntent().getExtras() != null) {
            mLocaleTitle = getIntent().getExtras().getString(EXTRA__LOCALE_TITLE);
            mLocaleFeed = getIntent().getExtras().getString(EXTRA__FEED);
        }

        // Called only after the extras are read, so both fields are already set when it runs.
        onCreateForNewsChild();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.analytics__playlist__param__locale), mLocaleTitle);
        trackFirebaseEvent(R.string.analytics__playlist__pageLocale, bundle);
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.NONE;
    }

    @Override
    boolean saveWidgets() {
        return false;
    }

    /**
     * Decodes percent-escapes and plus signs, so "a%2Fb+c" becomes "a/b c"; a missing or empty
     * feed, or a logged UnsupportedEncodingException, yields an empty string.
     */
    @Override
    String getFeed() {
        try {
            if (!TextUtils.isEmpty(mLocaleFeed)) {
                return URLDecoder.decode(mLocaleFeed, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            ExceptionHelper.handleException(TAG, e, false);
        }
        return "";
    }

    @Override
    protected boolean hasMenuDrawer() {
        return false;
    }

    @Override
    protected boolean hasTabBar() {
        return false;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }
}
