/*
 * Fills the two-level side menu with DPISection data. Top-level sections are headers that are
 * never expanded or collapsed by a tap; tapping one opens a WebViewActivity only when its template
 * is WEBVIEW. Child sections are the selectable entries. A tap on a child reports the section to
 * mIMenuActivity, stores its id in mSelectedSectionId and refreshes the list. getChildView then
 * paints each child cell as selected or unselected by comparing ids. Groups are expanded all at
 * once through ExpandGroups instead of by the user.
 */
package com.telritec.vdn.adapter.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.webservice.urlbuilder.AbstractUrlBuilder;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Adapter to manage the content of the menu.
 * Display 2 levels : level 1 for section names, level 2 for section-children only.
 */
public class VDNMenuNewsAdapter extends AbstractMenuNewsAdapter {

    //****************************************************************
    // Classes
    //****************************************************************

    /**
     * Class to have cached items from View (1st level)
     */
    private class GroupViewHolder {
        /**
         * Filled once when a level-1 row is inflated, then reused through the view tag.
         */
        private TextView textViewLabel;
    }

    /**
     * Class to have cached items from View (2nd level)
     */
    private class ChildViewHolder {
        /**
         * The label, the color strip and the container whose background shows the selection are
         * all looked up once per inflated child row.
         */
        private TextView textViewLabel;
        private View viewColorIndicator;
        private View container;
    }

    /**
     * Opens a web view for first level sections with the web view template
     */
    private class OnLevel1ClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // groupPosition indexes mSections directly, so the group order in the list matches
            // mSections.
            DPISection sectionLevel1 = mSections.get(groupPosition);

            if (sectionLevel1.getTemplate() == DPISection.Template.WEBVIEW) {
                Intent intent = new Intent((AppCompatActivity)mIMenuActivity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("extra.activity_title", sectionLevel1.getTitle());
                // The valueOf(name()) round trip returns MENU itself, so the extra is simply
                // MENU's ordinal.
                bundle.putInt("extra.navigation_activity_type", NavigationActivityType.valueOf(NavigationActivityType.MENU.name()).ordinal());
                String baseUrl = AbstractUrlBuilder.getBaseUrl((AppCompatActivity)mIMenuActivity);
                String url = sectionLevel1.getFeed();
                // Relative feeds are resolved against the base url
                if (!sectionLevel1.getFeed().startsWith("http")) {
                    url = baseUrl + sectionLevel1.getFeed();
                }
                bundle.putString("extra.url", url);
                intent.putExtras(bundle);
                ((AppCompatActivity)mIMenuActivity).startActivity(intent);
            }

            // Returning true consumes every group click, WEBVIEW or not, so a tap never toggles a
            // group.
            return true;
        }
    }

    private class OnLevel2ClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            DPISection sectionLevel2 = mSections.get(groupPosition).getChildren().get(childPosition);
            // The activity is notified before the local selection changes. The refresh below then
            // restyles the tapped row.
            mIMenuActivity.onSectionSelected(sectionLevel2);

            // Select the last selected item
            mSelectedSectionId = sectionLevel2.getId();
            VDNMenuNewsAdapter.this.notifyDataSetChanged();
            return true;
        }
    }

    //****************************************************************
    // Constructor
    //****************************************************************

    public VDNMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar tabBar) {
        super(context, expandableListView, tabBar);

        mExpandableListView.setOnGroupClickListener(new OnLevel1ClickListener());

        // Add click listener for second level
        mExpandableListView.setOnChildClickListener(new OnLevel2ClickListener());
    }

    /**
     * Return the color (int) to set to indicator
     */
    private static int getSectionIndicatorColor(final Context context, final DPISection section) {

        int indicatorColor;
        if (!TextUtils.isEmpty(section.getColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a
            // non-empty section color must be a valid color string.
            indicatorColor = Color.parseColor(section.getColor());
        } else {
            indicatorColor = ContextCompat.getColor(context, R.color.menu_news__bgColor__level2_defaultIndicator);
        }
        return indicatorColor;
    }

    @Override
    public boolean isFirstSectionDisplayed(final DPISection section){
        // Only the first child of the first group counts as the first section. It returns false
        // when there are no sections or the first group has no children.
        return CollectionUtils.isNotEmpty(mSections) && CollectionUtils.isNotEmpty(mSections.get(0).getChildren())
                && mSections.get(0).getChildren().get(0).getId().equals(section.getId());
    }

    @Override
    public void setSelectedItem(final DPISection section) {
        // Select item
        mSelectedSectionId = section.getId();
        // Only the id is stored. getChildView compares ids on the next redraw, so any DPISection
        // with the same id selects the row.
        VDNMenuNewsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void deselectItems() {
        // mSelectedSectionId is left unchanged, so the list redraws with the same row still styled
        // as selected.
        VDNMenuNewsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public boolean isFirstLevelClickable() {
        // Level-1 rows are headers; selection lives only on children.
        return false;
    }

    @Override
    public void selectFirstItem() {
        // It does nothing on an empty menu or an empty first group. Otherwise it selects the first
        // child, the same one that isFirstSectionDisplayed checks.
        if (CollectionUtils.isNotEmpty(mSections) && CollectionUtils.isNotEmpty(mSections.get(0).getChildren())) {
            setSelectedItem(mSections.get(0).getChildren().get(0));
        }
    }

    @Override
    public void expandItems() {
        // run() is called directly, so the expansion happens on the calling thread before this
        // returns.
        new ExpandGroups(this, mExpandableListView).run();
    }

    @Override
    public void collapseItems() {
        // Do nothing
    }

    /**
     * Method to display the 1st level of the menu
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        // A new row gets its holder tagged; a recycled row reuses the holder from its tag.
        if(convertView == null) {
            groupViewHolder = new GroupViewHolder();

            convertView = APIUpgradeHelper.inflate(mLayoutInflater, R.layout.item_menu_news_level1, parent);
            convertView.setTag(groupViewHolder);
            groupViewHolder.textViewLabel = (TextView) convertView.findViewById(R.id.textView);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        DPISection section = getGroup(groupPosition);
        groupViewHolder.textViewLabel.setText(section.getTitle());

        return convertView;
    }

    /**
     * Method to display the 2nd level of the menu
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        // Cached View Optimization
        ChildViewHolder childViewHolder;
        // The section is read before the view is prepared because both the label and the styling
        // need it.
        DPISection section = getChild(groupPosition, childPosition);

        if(convertView == null) {
            childViewHolder = new ChildViewHolder();

            convertView = APIUpgradeHelper.inflate(mLayoutInflater, R.layout.item_menu_news_level2, parent);
            convertView.setTag(childViewHolder);
            childViewHolder.container = convertView.findViewById(R.id.linearLayout);
            childViewHolder.textViewLabel = (TextView) convertView.findViewById(R.id.textView);
            childViewHolder.viewColorIndicator = convertView.findViewById(R.id.view_indicator);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Set label and indicator color
        childViewHolder.textViewLabel.setText(section.getTitle());
        // The indicator strip always takes the section color, whatever the selection state.
        childViewHolder.viewColorIndicator.setBackgroundColor(getSectionIndicatorColor(mContext, section));

        // Select item
        if (mSelectedSectionId != null) {
            // Styling is skipped while nothing has been selected. A recycled row then keeps the
            // colors of whatever it showed before.
            setCellSelectedStyle(childViewHolder, section, mSelectedSectionId.equals(section.getId()));
        }

        return convertView;
    }

    /**
     * Set the cell style to (un)selected.
     * Selection style is based on background color and text color.
     * @param holder View holder of the cell
     * @param section Section to mark as (un)selected
     * @param isSelected Is selected section
     */
    private void setCellSelectedStyle(final ChildViewHolder holder, final DPISection section, final boolean isSelected) {
        // Set style : colors
        int backgroundColor;
        int fontColor;
        if (isSelected) {
            // A selected row fills its background with the same color as its indicator strip, for
            // example the section's own color or the default indicator color.
            backgroundColor = getSectionIndicatorColor(mContext, section);
            fontColor = ContextCompat.getColor(mContext, R.color.menu_news__textColor__level2_selected);
        } else {
            backgroundColor = ContextCompat.getColor(mContext, R.color.menu_news__bgColor__level2_unselected);
            fontColor = ContextCompat.getColor(mContext, R.color.menu_news__textColor__level2_unselected);
        }

        // Change background color of root view
        holder.container.setBackgroundColor(backgroundColor);
        // Change color of text view
        holder.textViewLabel.setTextColor(fontColor);
    }

    /**
     * Expands every group from 0 up to getGroupCount() - 1, counted on each pass, so the whole
     * menu always shows its children.
     */
    private static class ExpandGroups implements Runnable {

        private AbstractMenuNewsAdapter mAdapter;
        private ExpandableListView mExpandableListView;

        ExpandGroups(final AbstractMenuNewsAdapter adapter, final ExpandableListView listView) {
            mAdapter = adapter;
            mExpandableListView = listView;
        }

        @Override
        public void run() {
            for (int i = 0; i< mAdapter.getGroupCount(); i++) {
                mExpandableListView.expandGroup(i);
            }
        }
    }
}
