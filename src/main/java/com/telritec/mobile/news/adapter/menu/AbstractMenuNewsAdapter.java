package com.telritec.mobile.news.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import java.util.Collections;
import java.util.List;

/**
 * The news menu: one entry per section of the main menu that NewsMenuManager holds.
 */
public abstract class AbstractMenuNewsAdapter extends BaseExpandableListAdapter {

    protected final Context mContext;
    protected final ExpandableListView mExpandableListView;
    protected final TabBar mTabBar;

    protected AbstractMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar tabBar) {
        mContext = context;
        mExpandableListView = expandableListView;
        mTabBar = tabBar;
    }

    private List<DPISection> getSections() {
        List<DPISection> sections = NewsMenuManager.getInstance().getMainMenuFromCacheL1(mContext);
        return sections != null ? sections : Collections.emptyList();
    }

    @Override
    public int getGroupCount() {
        return getSections().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public DPISection getGroup(int groupPosition) {
        return getSections().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_menu_news, parent, false);
        TextView title = view.findViewById(R.id.textView_title);
        if (title != null) {
            title.setText(getGroup(groupPosition).getTitle());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
