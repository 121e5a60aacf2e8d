/*
 * Lists the stored favourite articles in a RecyclerView. The list is filled from FavoritesManager
 * at creation and filled again whenever a FavoritesUpdatedMessageEvent is received.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.eventbus.FavoritesUpdatedMessageEvent;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The articles that the user keeps (favourites), kept up to date while the screen is open.
 */
public class FavoritesActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    private DefaultBaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
        RecyclerView recyclerView = new RecyclerView(this);
        // Index 0 places the list under any other views of the content container.
        mViewMainContent.addView(recyclerView, 0);
        // A fresh empty DPISection is passed because these articles belong to no section.
        mAdapter = new DefaultBaseAdapter(this, false, recyclerView, new DPISection(), false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setArticles(FavoritesManager.getAll());
    }

    /**
     * MAIN thread mode is required because the handler touches the adapter, whatever thread the
     * event was posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavoritesUpdatedMessageEvent event) {
        mAdapter.setArticles(FavoritesManager.getAll());
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
