package com.telritec.mobile.news.manager.menu;

import android.content.Context;
import android.content.Intent;

import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.builder.NavigationFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This Manager is the main menu model.
 */
public class MenuManager {

    /**
     * Singleton pattern.
     */
    private static final MenuManager sInstance = new MenuManager();

    /**
     * Get the singleton's instance.
     *
     * @return the singleton's instance.
     */
    public static MenuManager getInstance() {
        return sInstance;
    }

    /**
     * menu.
     */
    private final List<MenuItem> mMenu = new ArrayList<>();
    
    /**
     * Returns a new list on every call, so changing it never affects mMenu.
     */
    public List<MenuItem> getMenu() {
        List<MenuItem> menu = new ArrayList<>();
        if ( CollectionUtils.isEmpty(menu)) {
            mMenu.addAll(menu);
        }
        return menu;
    }

    /**
     * Uses the stored menu when it has items, otherwise falls back to getMenu.
     */
    private List<MenuItem> getMenuToLoop() {
        if (CollectionUtils.isEmpty(mMenu)) {
            return getMenu();
        } else {
            return mMenu;
        }
    }

    /**
     * True as soon as any menu item has the given context. False when there are no items.
     */
    public boolean hasMenuContext(MenuContext menuContext) {
        for (final MenuItem menuItem : getMenuToLoop()) {
            if (menuItem.getMenuContext() == menuContext) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as {@link #hasMenuContext(MenuContext)}; the menu does not depend on the screen.
     */
    public boolean hasMenuContext(Context context, MenuContext menuContext) {
        return hasMenuContext(menuContext);
    }

    /**
     * The intent of the menu item that a push names by its screen code; the home screen when no
     * item has that code.
     */
    public Intent getScreenIntent(Context context, String screenCode) {
        for (final MenuItem menuItem : getMenuToLoop()) {
            if (screenCode.equals(menuItem.getPushScreen())) {
                return menuItem.getIntent(context);
            }
        }
        return new Intent(context, NavigationFactory.getInstance().getMainNewsActivity());
    }
}
