package com.telritec.mobile.news.entity.menu;

import com.telritec.mobile.news.entity.enums.MenuContext;

/**
 * An item of the app menu and the screen it opens.
 */
public class MenuItem {

    private MenuContext mMenuContext;

    public MenuContext getMenuContext() {
        return mMenuContext;
    }
}
