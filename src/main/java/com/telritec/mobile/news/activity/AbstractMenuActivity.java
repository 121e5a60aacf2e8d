/*
 * Adds the news menu to a screen. onCreate finds the DrawerLayout, runs onPrepare, builds the
 * drawer (an expandable list of sections over an optional tab bar), lets the news screen set up
 * its content, and only then asks NewsMenuManager for the main menu. The answer comes back through
 * onGetMenu, which fills the adapter and passes every answer on to onDidLoadMenuNews. Picking a
 * section closes the drawer and hands the section to NavigationFactory. While a drawer exists, the
 * home button and the back key open and close it.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.menu.DefaultMenuNewsAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.interfaces.IMenuActivity;
import com.telritec.mobile.news.interfaces.INewsMenuManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A screen with the news menu: a drawer listing the sections of the main menu (and, with a tab
 * bar, the app's menu items). A section picked in the menu is opened by the navigation factory.
 * The subclass says which menu entry it is, and is told when a menu it asked for arrives.
 */
public abstract class AbstractMenuActivity extends AbstractBaseActivity implements INewsMenuManager, IMenuActivity {

    /**
     * Request id of the main menu (the drawer's sections).
     */
    protected static final int REQUEST_ID__MENU_NEWS = 1;

    /**
     * Found by id in onCreate; it must exist whenever hasMenuDrawer is true, since the drawer is
     * added to it.
     */
    protected DrawerLayout mDrawerLayout;
    /**
     * The drawer's view, or null without a drawer.
     */
    protected View mViewDrawer;
    /**
     * Built only when hasTabBar is true; otherwise it stays null and the menu adapter gets null.
     */
    protected TabBar mTabBar;
    /**
     * Null until drawMenuDrawer runs, so menu answers that arrive without a drawer are not shown.
     */
    protected AbstractMenuNewsAdapter mMenuNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // Runs after the DrawerLayout is found but before the drawer is built, so a subclass can
        // prepare state that hasMenuDrawer or hasTabBar depend on.
        onPrepare();

        if (hasMenuDrawer()) {
            drawMenuDrawer();
            showMenu(true);
            setHomeAsUpEnabled(true);
        }

        // The news screen sets up its own content here; the other children do it in onCreate.
        if (MenuContext.NEWS == getMenuContext()) {
            onCreateForNewsChild();
        }

        if (hasMenuDrawer()) {
            // The request comes last, once the adapter exists and any news content is in place.
            loadMenuNews(false);
        }
    }

    /**
     * The drawer: the menu's sections, then the tab bar when the screen has one.
     */
    private void drawMenuDrawer() {
        LinearLayout drawer = new LinearLayout(this);
        drawer.setId(R.id.view_drawer);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(ContextCompat.getColor(this, R.color.menu__bgColor));

        ExpandableListView listView = new ExpandableListView(this);
        listView.setId(R.id.expandableListView);
        listView.setGroupIndicator(null);
        // A height of 0 with weight 1 lets the list fill whatever height the tab bar container
        // leaves.
        drawer.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        FrameLayout tabBarContainer = new FrameLayout(this);
        tabBarContainer.setId(R.id.container_tabBar);
        drawer.addView(tabBarContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Gravity START makes this view the drawer that slides in from the start edge; its width
        // is a fixed dimension.
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams((int) getResources().getDimension(R.dimen.menu__dimen__width),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
        mDrawerLayout.addView(drawer, params);
        mViewDrawer = drawer;

        if (hasTabBar()) {
            mTabBar = new TabBar(this, tabBarContainer);
            for (final com.telritec.mobile.news.entity.menu.MenuItem item : MenuManager.getInstance().getMenu()) {
                // Each tab opens its menu item's intent with the MENU navigation type.
                mTabBar.addItem(item.getTitle(), item.getIconResId(), view -> startActivity(item.getIntent(this), NavigationActivityType.MENU));
            }
            mTabBar.show();
        }

        // The tab bar is built first so that the adapter receives it; a LookAndFeelFactory
        // instance, when one exists, supplies the adapter, and DefaultMenuNewsAdapter is used
        // otherwise.
        mMenuNewsAdapter = null != LookAndFeelFactory.getInstance()
                ? LookAndFeelFactory.getInstance().getMenuNewsAdapter(this, listView, mTabBar)
                : new DefaultMenuNewsAdapter(this, listView, mTabBar);
        listView.setAdapter(mMenuNewsAdapter);
    }

    /**
     * Asks for the main menu (the drawer's sections); the answer arrives in
     * {@link #onDidLoadMenuNews(int, List)} with request id {@link #REQUEST_ID__MENU_NEWS}.
     */
    protected void loadMenuNews(boolean refresh) {
        // The hook runs before the request, so a subclass can show a loading state before the
        // answer comes back.
        onWillLoadMenuNews();
        NewsMenuManager.getInstance().getMenuMain(this, REQUEST_ID__MENU_NEWS, this, refresh);
    }

    @Override
    public AbstractJsonParser getMenuParser(int requestId) {
        // The same parser is used whatever the request id.
        return new DPIMenuParser(this);
    }

    @Override
    public void onGetMenu(int requestId, List<DPISection> sections, boolean fromCache) {
        // Only the main menu fills the drawer; a null list leaves the sections already shown in
        // place.
        if (REQUEST_ID__MENU_NEWS == requestId && null != mMenuNewsAdapter && null != sections) {
            mMenuNewsAdapter.setSections(sections);
            // The groups are expanded once the new sections are in place.
            mMenuNewsAdapter.expandItems();
        }
        // Subclasses are told about every request id, including null results.
        onDidLoadMenuNews(requestId, sections);
    }

    /**
     * A section picked in the menu: the drawer closes and the navigation factory opens it.
     */
    @Override
    public void onSectionSelected(DPISection section) {
        // mViewDrawer is set only by drawMenuDrawer, so a screen without a drawer skips straight
        // to navigation.
        if (null != mViewDrawer) {
            mDrawerLayout.closeDrawer(mViewDrawer);
        }
        NavigationFactory.getInstance().onOpenSection(this, getMenuContext(), section);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With a drawer, the toolbar's home button opens it.
        if (android.R.id.home == item.getItemId() && null != mViewDrawer) {
            mDrawerLayout.openDrawer(mViewDrawer);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen once the drawer is closed.
        if (null != mViewDrawer && mDrawerLayout.isDrawerOpen(mViewDrawer)) {
            mDrawerLayout.closeDrawer(mViewDrawer);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The user signed in or out: the menu is drawn again.
     */
    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent message) {
        if (null != mMenuNewsAdapter) {
            // Only a redraw is needed: the sections are unchanged, and the adapter re-reads the
            // user state as it binds rows.
            mMenuNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs before the menu and content are set up. Nothing by default.
     */
    protected void onPrepare() {
    }

    /**
     * Whether the screen shows the app's tab bar. None by default.
     */
    protected boolean hasTabBar() {
        return false;
    }

    /**
     * The menu entry that this screen is (null or NONE: none).
     */
    protected abstract MenuContext getMenuContext();

    protected abstract boolean hasMenuDrawer();

    protected abstract boolean hasKioskMenuItem();

    /**
     * Sets up the content of the news screen ({@link MenuContext#NEWS}); the other screens call it
     * themselves when they need it.
     */
    protected abstract void onCreateForNewsChild();

    protected abstract void onWillLoadMenuNews();

    /**
     * A menu asked for arrived: null when it could not be had.
     */
    protected abstract void onDidLoadMenuNews(int requestId, List<DPISection> menu);
}
