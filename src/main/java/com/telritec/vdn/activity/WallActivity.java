/*
 * Sets up the wall screen that reads its feed from the secondary-feed preference. On start it
 * records one analytics label with both Firebase and Google Analytics. It adds a kiosk item to the
 * toolbar when the menu context allows it, and it reloads the wall and news menus whenever the
 * network becomes available. The overrides at the end feed fixed answers back to
 * AbstractWallActivity: a menu drawer, saved widgets and a NEWS menu context, with the tab bar
 * driven by TabBarManager.
 */
package com.telritec.vdn.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.KioskActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.menu.TabBarManager;
import com.telritec.mobile.news.vdn.R;

public class WallActivity extends AbstractWallActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    @Override
    protected void onStart() {
        super.onStart();

        // One string resource id is passed to both trackers, so the Firebase event and the GA view
        // carry the same label.
        int string = R.string.analytics__playlist__pageUne;
        trackFirebaseEvent(string, null);
        trackGAView(string);
    }

    //region Menu
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_news, menu);

		// Newspaper
		if (MenuManager.getInstance().hasMenuContext(this, MenuContext.KIOSK)) {
            // The kiosk item is only tinted and shown when the KIOSK context is present. Otherwise
            // it keeps whatever state R.menu.menu_news gives it.
            tintMenuItem(menu.findItem(R.id.actionNewspaper), R.drawable.ic_toolbar_kiosk);
            menu.findItem(R.id.actionNewspaper).setVisible(true);
            // The icon is cleared after tinting, so in text-only mode the item shows just its
            // title.
            if (AppConfigurator.isGeneralDesignMenuItemKioskOnlyTextEnabled(this)) {
                menu.findItem(R.id.actionNewspaper).setIcon(null);
            }
        }
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if(item.getItemId() == R.id.actionNewspaper){
            return menuNewspaper();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean menuNewspaper(){
        // The kiosk screen is opened with its own navigation type, not the PUSH type of this
        // activity.
        startActivity(new Intent(this, KioskActivity.class), KioskActivity.NAVIGATION_TYPE);
        return true;
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a second press, with the drawer closed, finishes
        // the activity.
        if (mDrawerLayout.isDrawerOpen(mViewDrawer)) {
            mDrawerLayout.closeDrawer(mViewDrawer);
        } else {
            finish();
        }
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected void onNetworkAvailable() {
        super.onNetworkAvailable();

        // Both menus are reloaded with true right after the base class handles the network event.
        loadMenuWall(true);
        loadMenuNews(true);
    }

    // ******************************************************************************
    // Abstract methods
    // ******************************************************************************
    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.NEWS;
    }

    @Override
    protected boolean hasTabBar() {
        return TabBarManager.getInstance().isTabBarEnabled(this);
    }

    @Override
    String getFeed() {
        return PreferencesManager.getPrefConfigMenuSecondaryFeed(this);
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
    }

    @Override
    boolean saveWidgets() {
        return true;
    }
}
