/*
 * Uses the abstract menu adapter unchanged: the default row layout, clickable leaf top-level
 * sections, and the cached main menu loaded by the base constructor.
 */
package com.telritec.mobile.news.adapter.menu;

import android.content.Context;
import android.widget.ExpandableListView;

import com.telritec.mobile.common.widget.TabBar;

/**
 * The news menu of the default look and feel.
 */
public class DefaultMenuNewsAdapter extends AbstractMenuNewsAdapter {

    public DefaultMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar tabBar) {
        super(context, expandableListView, tabBar);
    }
}
