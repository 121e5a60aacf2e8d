/*
 * An eagerly created singleton that decides whether the tab bar shows, based on the size of the
 * current menu.
 */
package com.telritec.mobile.news.manager.menu;

import android.content.Context;

/**
 * The app's tab bar: the items of the app menu, shown when there are several.
 */
public class TabBarManager {

    private static final TabBarManager sInstance = new TabBarManager();

    public static TabBarManager getInstance() {
        return sInstance;
    }

    private TabBarManager() {
    }

    /**
     * Whether the screens show the tab bar: when the app menu has more than one item.
     */
    public boolean isTabBarEnabled(Context context) {
        // The menu is counted on each call, so an empty or single-item menu hides the tab bar and
        // two or more items show it.
        return MenuManager.getInstance().getMenu().size() > 1;
    }
}
