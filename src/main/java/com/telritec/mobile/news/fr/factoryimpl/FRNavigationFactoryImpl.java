/*
 * Adds an alert entry to the menu. A configured value equal to the alert constant builds an item
 * that opens AlertActivity, and anything else goes to the default navigation factory.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.content.Context;

import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.fr.activity.AlertActivity;

public class FRNavigationFactoryImpl extends DefaultNavigationFactoryImpl {

    @Override
    public MenuItem getMenuItem(Context context, String conf__menu__value){
        // Calls equals on the resource string, so a null value is safe here and simply falls
        // through to the parent.
        if(context.getString(R.string.conf__menu__ALERT).equals(conf__menu__value)) {
            return new MenuItem(context,
                    MenuContext.ALERT,
                    AlertActivity.class,
                    R.string.menu_alert,
                    R.string.menu_alert,
                    R.drawable.ic_menu_alert,
                    true,
                    null);
        }
        // Every value other than the alert key, including ones the parent may not recognise, is
        // handled by the default factory.
        return super.getMenuItem(context,conf__menu__value);
    }
}
