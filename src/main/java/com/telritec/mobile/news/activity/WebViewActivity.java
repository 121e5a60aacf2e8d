/*
 * Shows the page from extra.url in a WebViewFragment under the title extra.activity_title. The
 * navigation type can be overridden by an ordinal in the intent. getNavigationActivityType returns
 * that type, which stays PUSH until onCreate has read the extras.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.fragment.WebViewFragment;

/**
 * A web page (extra.url) with its title (extra.activity_title); the ordinal of the navigation
 * type it was opened with travels in extra.navigation_activity_type.
 */
public class WebViewActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    /**
     * This field is set after super.onCreate returns, so any call to getNavigationActivityType
     * made during super.onCreate still gets PUSH.
     */
    private NavigationActivityType mNavigationActivityType = NAVIGATION_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String url = null;
        String title = null;
        if (null != extras) {
            url = extras.getString("extra.url");
            title = extras.getString("extra.activity_title");
            if (extras.containsKey("extra.navigation_activity_type")) {
                // The value is an ordinal, so it only holds while the enum keeps its order: for
                // example, 0 is the first declared constant.
                mNavigationActivityType = NavigationActivityType.values()[extras.getInt("extra.navigation_activity_type")];
            }
        }
        // A null title keeps the toolbar's current title.
        drawToolbar(false, true, title);
        if (null == savedInstanceState) {
            // The web view fragment is a framework fragment.
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_main, WebViewFragment.newInstance(url, null, false))
                    .commit();
        }
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return mNavigationActivityType;
    }
}
