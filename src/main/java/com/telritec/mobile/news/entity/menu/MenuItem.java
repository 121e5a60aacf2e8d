/*
 * Describes one menu entry built once from resources. The constructor resolves the title and push
 * screen strings through the given Context. getIntent then builds a new explicit Intent for the
 * stored activity class on every call. The extras Bundle is stored by reference and copied into
 * each intent.
 */
package com.telritec.mobile.news.entity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.telritec.mobile.news.entity.enums.MenuContext;

/**
 * An item of the app menu and the screen it opens: its label, the screen name that a push names
 * it by, its icon, whether it needs a network connection, and the extras of its intent.
 */
public class MenuItem {

    private MenuContext mMenuContext;
    private Class mActivityClass;
    private String mTitle;
    private String mPushScreen;
    @DrawableRes
    private int mIconResId;
    private boolean mNeedsNetwork;
    private Bundle mExtras;

    public MenuItem(Context context, MenuContext menuContext, Class activityClass, @StringRes int titleResId,
                    @StringRes int pushScreenResId, @DrawableRes int iconResId, boolean needsNetwork, Bundle extras) {
        mMenuContext = menuContext;
        mActivityClass = activityClass;
        // The strings are resolved at construction, so the title stays in the language of that
        // Context even if the locale changes later.
        mTitle = context.getString(titleResId);
        mPushScreen = context.getString(pushScreenResId);
        mIconResId = iconResId;
        mNeedsNetwork = needsNetwork;
        mExtras = extras;
    }

    public MenuContext getMenuContext() {
        return mMenuContext;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPushScreen() {
        return mPushScreen;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public boolean isNeedsNetwork() {
        return mNeedsNetwork;
    }

    /**
     * The intent that opens the item's screen.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, mActivityClass);
        // A null Bundle gives an intent with no extras; otherwise putExtras copies its entries, so
        // later edits to a returned intent do not reach mExtras.
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        return intent;
    }
}
