/*
 * Base screen for a scrollable wall of widgets, loaded from a menu feed that each subclass names
 * through getFeed. onCreateForNewsChild builds the layout and two adapters. loadMenuWall then
 * shows a loading view and asks NewsMenuManager for the feed with request id 2. The result comes
 * back through onDidLoadMenuNews, which casts each section to a WallWidget, optionally stores the
 * list and hands it to both adapters. Each adapter creates its cells by reflection and lets every
 * cell build its own view, while a swipe reruns the same load with refresh set.
 */
package com.telritec.vdn.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telritec.mobile.common.adapter.FixedGridLayoutManager;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.activity.AbstractMenuActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.ThemeManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.adapter.wall.AbstractCell;
import com.telritec.vdn.adapter.wall.UserCell;
import com.telritec.vdn.entity.WallWidget;
import com.telritec.vdn.manager.WallWidgetsManager;
import com.telritec.vdn.parser.WallWidgetsParser;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractWallActivity extends AbstractMenuActivity {

    /**
     * Intent extra naming a section context; it is read once in onCreate and stamped on every
     * loaded widget as its tags context.
     */
    public static final String EXTRA__SECTION_CONTEXT = "extra.section_context";
    /**
     * Request id for the wall feed; onDidLoadMenuNews ignores results for any other id.
     */
    protected static final int REQUEST_ID__MENU_WALL = 2;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The primary adapter feeds the main list and the secondary one feeds the second list. Both
     * always receive the widgets, but only the primary is attached unless the device is a tablet
     * in landscape.
     */
    private WallAdapter mWallAdapter, mWallAdapterSecondary;
    private String mSectionContext;

    @Override
    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent message) {
        // Only the primary adapter is told to redraw after a user info update.
        mWallAdapter.notifyDataSetChanged();
    }

    @Override
    public AbstractJsonParser getMenuParser(int requestId) {
        // Request id 1 gets the section menu parser; every other id, including
        // REQUEST_ID__MENU_WALL, gets the wall widget parser.
        if (1 == requestId) {
            return new DPIMenuParser(this);
        }
        return new WallWidgetsParser(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras may be absent, in which case the section context stays null and every widget gets
        // a null tags context.
        if (null != getIntent().getExtras()) {
            mSectionContext = getIntent().getExtras().getString(EXTRA__SECTION_CONTEXT);
        }
    }

    @Override
    protected void onCreateForNewsChild() {
        setMainView(R.layout.activity_abstract_wall);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView recyclerViewSecondary = (RecyclerView) findViewById(R.id.recyclerView_secondary);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        // Both adapters are created even when the second list is not shown, so onDidLoadMenuNews
        // can call setWidgets on each without null checks.
        mWallAdapter = new WallAdapter(recyclerView, false);
        mWallAdapterSecondary = new WallAdapter(recyclerViewSecondary, true);

        recyclerView.setLayoutManager(new FixedGridLayoutManager(getActivity(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mWallAdapter);
        mWallAdapter.disableRecycle();

        if (isTablet() && isLandscape()) {
            recyclerViewSecondary.setLayoutManager(new FixedGridLayoutManager(getActivity(), 1));
            recyclerViewSecondary.setHasFixedSize(true);
            recyclerViewSecondary.setAdapter(mWallAdapterSecondary);
            mWallAdapterSecondary.disableRecycle();
        }

        mSwipeRefreshLayout.setColorSchemeColors(ThemeManager
                .getSwipeRefreshLayoutColor(getActivity(), getResources().getString(R.color.app_color)));
        mSwipeRefreshLayout.setOnRefreshListener(new WallRefreshListener());

        // The first load passes refresh false; only a swipe in WallRefreshListener passes true.
        loadMenuWall(false);
    }

    @Override
    protected void onWillLoadMenuNews() {
        displayLoadingView();
    }

    @Override
    protected void onDidLoadMenuNews(int resquestId, List<DPISection> menu) {
        if (REQUEST_ID__MENU_WALL == resquestId) {
            // The swipe spinner stops for both first load and refresh; a null or empty menu then
            // shows the network error view.
            mSwipeRefreshLayout.setRefreshing(false);
            if (CollectionUtils.isNotEmpty(menu)) {
                List<WallWidget> defaultWidgets = new ArrayList<>(menu.size());
                for (DPISection widget : menu) {
                    widget.setWallyTagsContext(mSectionContext);
                    try {
                        // A section that is not a WallWidget throws ClassCastException. The
                        // exception is reported with the section's text and that section is
                        // skipped, so the list keeps only sections that cast.
                        defaultWidgets.add((WallWidget) widget);
                    } catch (Exception e) {
                        if (null != widget) {
                            ExceptionHelper.handleException(TAG, e, true, widget.toString());
                        }
                    }
                }
                // Subclasses decide through saveWidgets whether this list is also stored in
                // WallWidgetsManager.
                if (saveWidgets()) {
                    WallWidgetsManager.setWallWidgets(defaultWidgets);
                }
                mWallAdapter.setWidgets(defaultWidgets);
                mWallAdapterSecondary.setWidgets(defaultWidgets);
                // The content view appears 300 ms after the adapters get their widgets, posted
                // through a Handler bound to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        displayContentView();
                    }
                }, 300);
            } else {
                displayNetworkErrorView();
            }
        }
    }

    protected void loadMenuWall(boolean refresh) {
        // The loading view is shown before the request starts, on both first load and swipe
        // refresh.
        onWillLoadMenuNews();
        NewsMenuManager.getInstance().getMenuAlternative(this, REQUEST_ID__MENU_WALL, this, getFeed(), refresh);
    }

    /**
     * Feed identifier passed to NewsMenuManager for the wall request.
     */
    abstract String getFeed();

    @Override
    protected MenuContext getMenuContext() {
        return null;
    }

    /**
     * Tells onDidLoadMenuNews whether loaded widgets should also be saved to WallWidgetsManager.
     */
    abstract boolean saveWidgets();

    @Override
    protected boolean hasMenuDrawer() {
        return false;
    }

    @Override
    protected void onPrepare() {

    }

    /**
     * Adapter that keeps one cell per widget it accepts. Each position is its own view type, so
     * onCreateViewHolder can ask the cell at that position for its holder.
     */
    private class WallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AbstractCell> mCells;
        private RecyclerView mRecyclerView;
        private boolean mIsTabletSecondaryPart;

        WallAdapter(RecyclerView recyclerView, boolean isTabletSecondaryPart) {
            mRecyclerView = recyclerView;
            mIsTabletSecondaryPart = isTabletSecondaryPart;
        }

        /**
         * On a phone or in portrait, every widget goes in this list. In landscape, a widget goes
         * in only when its secondary flag matches this adapter's, which splits a tablet's widgets
         * between the two lists.
         */
        private boolean canAddWidget(WallWidget widget) {
            return isSmartphone() || isPortrait()
                    || isLandscape() && (mIsTabletSecondaryPart && widget.isTabletSecondaryPart()
                    || !mIsTabletSecondaryPart && !widget.isTabletSecondaryPart());
        }

        void setWidgets(List<WallWidget> widgets) {
            // A fresh list is built on each call. If any cell fails to load by reflection, the
            // exception is reported, the cells built before it are kept and the rest are dropped.
            mCells = new ArrayList<>();
            try {
                for (WallWidget widget : widgets) {
                    if (canAddWidget(widget)) {
                        // The class is looked up again by name and its public (Activity,
                        // WallWidget) constructor is called; a cell class without that constructor
                        // ends the loop.
                        Class widgetClass = Class.forName(widget.getCellClass().getName());
                        Constructor ctor = widgetClass.getConstructor(Activity.class, WallWidget.class);
                        mCells.add((AbstractCell) ctor.newInstance(getActivity(), widget));
                    }
                }
            } catch (Exception e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }

        void disableRecycle() {
            // Caps the recycled pool at one view for view types 0 to n-1, where n is the number of
            // widget types. Because view types here are positions, only the first n positions are
            // capped.
            for (int i = 0; i < WallWidget.WidgetType.values().length; i++) {
                mRecyclerView.getRecycledViewPool().setMaxRecycledViews(i, 1);
            }
        }

        @Override
        public int getItemCount() {
            return null != mCells ? mCells.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // The cell's hashCode serves as its item id.
            return null != mCells ? mCells.get(position).hashCode() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets a distinct type, so holders are never shared between cells; for
            // example, five cells yield types 0 to 4.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType equals the position, so this picks the cell at that position.
            return mCells.get(viewType).getViewHolder(parent, getLayoutInflater());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AbstractCell cell = mCells.get(position);

            AbstractCell previousCell = null;
            AbstractCell nextCell = null;

            // Neighbours are passed only when both exist. The first and last cells get null for
            // both, and in a two-cell list every cell gets nulls.
            int start = position - 1;
            int end = position + 1;
            if (start >= 0 && end < mCells.size()) {
                previousCell = mCells.get(start);
                nextCell = mCells.get(end);
            }

            // A cell that has already built is skipped. Otherwise a UserCell fills its holder
            // through updateUserCell, and any other cell builds with its neighbours.
            if (!cell.hasBuilt()) {
                if (cell instanceof UserCell) {
                    ((UserCell) cell).updateUserCell(holder);
                } else {
                    cell.build(holder, previousCell, nextCell);
                }
            }
        }

    }

    private class WallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // When offline, no load runs and onDidLoadMenuNews will not be called, so the spinner
            // is stopped here instead.
            if (isNetworkConnection()) {
                loadMenuWall(true);
            } else {
                showUserNetworkError();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
