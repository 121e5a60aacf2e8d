package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.manager.AppConfigurator;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.manager.ThemeManager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Helper class for displaying the toolbar
 */
public class ToolbarHelper {

    /**
     * Set app toolbar for Facet.
     * @param context App context
     * @param appBarLayout Container for the toolbar
     * @param toolbar Toolbar
     * @param actionBar Activity action bar
     */
    public static void drawFacetToolbar(final Context context, AppBarLayout appBarLayout, Toolbar toolbar, ActionBar actionBar) {
        // set the back button
        actionBar.setDisplayHomeAsUpEnabled(true);
        // clear the title and set the logo
        actionBar.setTitle("");
        // The icon replaces the cleared title as the only visible branding.
        actionBar.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_app_logo_navigation_bar));
        // add margin to toolbar (to prevent to be under the status bar)
        int statusBarHeight = getStatusBarHeight(context)  + 20;
        // The cast requires the toolbar's parent to be an AppBarLayout, otherwise
        // ClassCastException is thrown.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = statusBarHeight;
        // set the background color of the app bar
        appBarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color));
    }

    /**
     * Apply the toolbar and status bar theme
     * @param context Base context
     * @param appBarLayout Container for the toolbar
     * @param actionBar Activity action bar
     * @param toolbar Application toolbar
     * @param showAppIcon Unused
     * @param showUpArrow If the back button must be displayed
     * @param title Title displayed inside the tool bar
     * @param icon Value used to get color for the toolbar (in {@link ThemeManager#getToolbarBackgroundColor(Context, String)} and {@link ThemeManager#getStatusBackgroundColor(Context, String)})
     */
    public static void setUniversalToolbarTheme(Activity context, AppBarLayout appBarLayout, ActionBar actionBar, Toolbar toolbar, boolean showAppIcon, boolean showUpArrow, String title, String icon)
    {
        actionBar.setDisplayHomeAsUpEnabled(showUpArrow);
        // set the title in the toolbar
        if (title != null) {
            // A null title leaves whatever title the toolbar already shows.
            displayToolbarTitle(context, toolbar, title);
        }

        // color of the bar
        toolbar.setBackgroundColor(ThemeManager.getToolbarBackgroundColor(context, icon));

        if (appBarLayout != null) {
            // The enum comes from the common AppConfigurator, while the current theme is read from
            // the news app AppConfigurator.
            if (AppConfigurator.AppTheme.DARK == com.telritec.mobile.news.app.AppConfigurator.getGeneralDesignTheme(context)) {
                // The theme is applied to the context the app bar was created with, so it also
                // affects anything else that shares that context.
                appBarLayout.getContext().setTheme(R.style.AppTheme_ToolbarDark);
            } else {
                appBarLayout.getContext().setTheme(R.style.AppTheme_ToolbarLight);
            }
        }

        // set color of the status bar
        WindowHelper.setStatusBarColor(context, ThemeManager.getStatusBackgroundColor(context, icon));
    }

    /**
     * Display the title inside the toolbar view
     * @param context App context
     * @param toolbar Application toolbar
     * @param title Title displayed inside the tool bar
     */
    private static void displayToolbarTitle(Context context, Toolbar toolbar, String title) {
        // set the title in the toolbar
        toolbar.setTitle(title);
    }


    /**
     * Get the status bar height to calculate margin for the toolbar
     * @param context App context
     * @return The status bar height, or 0 if unknown.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is not found.
        int resourceId = context.getResources().getIdentifier( "status_bar_height" , "dimen" , "android" );
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



}
