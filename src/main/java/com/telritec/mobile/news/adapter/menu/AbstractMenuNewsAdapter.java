/*
 * Feeds an ExpandableListView with the news menu: top-level sections are the groups and each
 * section's children are the child rows, both drawn from item_menu_news with only their title. The
 * constructor loads the cached main menu and installs click listeners. These listeners pass the
 * picked section to the IMenuActivity and record it through setSelectedItem. setSections replaces
 * the list later. Every change to the list or to mSelectedSectionId calls notifyDataSetChanged so
 * the rows are drawn again. Group and child ids are plain positions, so they change whenever the
 * list changes.
 */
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
import com.telritec.mobile.news.interfaces.IMenuActivity;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The news menu: one entry per section of the main menu that NewsMenuManager holds, and its
 * sub-sections. The screen that shows it (an {@link IMenuActivity}) is told which section is picked.
 */
public abstract class AbstractMenuNewsAdapter extends BaseExpandableListAdapter {

    protected final Context mContext;
    protected final ExpandableListView mExpandableListView;
    protected final TabBar mTabBar;
    protected final LayoutInflater mLayoutInflater;
    /**
     * The screen showing the menu, or null when it is no {@link IMenuActivity}.
     */
    protected final IMenuActivity mIMenuActivity;
    /**
     * Never null: the constructor and setSections replace a null list with an empty one, and the
     * position-based getters rely on this.
     */
    protected List<DPISection> mSections = new ArrayList<>();
    /**
     * The id of the section shown, or null before one is picked.
     */
    protected String mSelectedSectionId;

    protected AbstractMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar tabBar) {
        mContext = context;
        mExpandableListView = expandableListView;
        mTabBar = tabBar;
        mLayoutInflater = LayoutInflater.from(context);
        // Any other context leaves this null; the group listener then falls back to the default
        // expand behaviour, while the child listener still records the selection.
        mIMenuActivity = context instanceof IMenuActivity ? (IMenuActivity) context : null;
        // Read from NewsMenuManager's first-level cache; a null result keeps the empty list, so
        // getGroupCount returns 0 until setSections is called.
        List<DPISection> sections = NewsMenuManager.getInstance().getMainMenuFromCacheL1(context);
        if (sections != null) {
            mSections = sections;
        }
        // A section without sub-sections opens on a click; the others unfold. A subclass may set
        // its own listeners.
        mExpandableListView.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            DPISection section = getGroup(groupPosition);
            // The click is consumed only for a leaf section, when first-level clicks are allowed
            // and a screen can be told; returning false in every other case lets the list expand
            // or collapse the group as usual.
            if (section.getChildren().isEmpty() && isFirstLevelClickable() && mIMenuActivity != null) {
                mIMenuActivity.onSectionSelected(section);
                setSelectedItem(section);
                return true;
            }
            return false;
        });
        // A child click is always consumed, and the selection is recorded even when no
        // IMenuActivity listens.
        mExpandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            DPISection section = getChild(groupPosition, childPosition);
            if (mIMenuActivity != null) {
                mIMenuActivity.onSectionSelected(section);
            }
            setSelectedItem(section);
            return true;
        });
    }

    /**
     * Shows these sections (a new menu).
     */
    public void setSections(List<DPISection> sections) {
        mSections = sections != null ? sections : new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isFirstSectionDisplayed(DPISection section) {
        // Compares ids, so a different object with the same id matches; an empty menu or a null
        // first id gives false, and the section argument must not be null.
        return !mSections.isEmpty() && mSections.get(0).getId() != null && mSections.get(0).getId().equals(section.getId());
    }

    public void setSelectedItem(DPISection section) {
        // Only the id is kept, then every row is drawn again.
        mSelectedSectionId = section.getId();
        notifyDataSetChanged();
    }

    public void deselectItems() {
        mSelectedSectionId = null;
        notifyDataSetChanged();
    }

    /**
     * A subclass that returns false stops leaf top-level sections from opening on a click; the
     * group listener then returns false and the default group behaviour applies.
     */
    public boolean isFirstLevelClickable() {
        return true;
    }

    /**
     * Does nothing on an empty menu, and it selects without calling onSectionSelected on the
     * IMenuActivity.
     */
    public void selectFirstItem() {
        if (!mSections.isEmpty()) {
            setSelectedItem(mSections.get(0));
        }
    }

    public void expandItems() {
        // Acts on the groups present now; groups added by a later setSections stay collapsed until
        // this is called again.
        for (int i = 0; i < getGroupCount(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    public void collapseItems() {
        for (int i = 0; i < getGroupCount(); i++) {
            mExpandableListView.collapseGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mSections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Relies on each section's children list being non-null; a position past the list throws.
        return getGroup(groupPosition).getChildren().size();
    }

    @Override
    public DPISection getGroup(int groupPosition) {
        return mSections.get(groupPosition);
    }

    @Override
    public DPISection getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returning false tells the list that they may change
        // with the data.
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
        // Reuses convertView when one is given; if the layout has no textView_title, the row is
        // returned without a title.
        View view = convertView != null ? convertView : mLayoutInflater.inflate(R.layout.item_menu_news, parent, false);
        TextView title = view.findViewById(R.id.textView_title);
        if (title != null) {
            title.setText(getGroup(groupPosition).getTitle());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the same layout as groups, so only the title text differs between a section and a
        // sub-section row.
        View view = convertView != null ? convertView : mLayoutInflater.inflate(R.layout.item_menu_news, parent, false);
        TextView title = view.findViewById(R.id.textView_title);
        if (title != null) {
            title.setText(getChild(groupPosition, childPosition).getTitle());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows enabled, so clicks on them reach the child click
        // listener set in the constructor.
        return true;
    }
}
