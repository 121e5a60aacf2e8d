/*
 * Lists a menu's sections as text rows in the wall. displayCell asks NewsMenuManager for the menu
 * at the widget's feed, with this cell as the INewsMenuManager that supplies the parser and
 * receives the sections. onGetMenu then rebuilds the rows in the container held by mViewHolder. An
 * empty or null menu hides the widget instead.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.interfaces.INewsMenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

import org.apache.commons.collections4.CollectionUtils;

import java.util.List;

/**
 * The sections of a menu (the widget's feed), one row each; a row opens its section.
 */
public class SectionsCell extends AbstractCell implements INewsMenuManager {

    public SectionsCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    boolean canDisplayCell() {
        return true;
    }

    @Override
    boolean isLocaleCell() {
        return false;
    }

    @Override
    boolean hasHeader() {
        return true;
    }

    @Override
    boolean hasHeaderSeparator() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new ViewHolderSections(APIUpgradeHelper.inflate(inflater, R.layout.item_wall_widget_sections, parent));
    }

    @Override
    public void displayCell(RecyclerView.ViewHolder viewHolder) {
        // Request id 1 comes back to getMenuParser and onGetMenu; the rows are built later in
        // onGetMenu, from mViewHolder rather than the holder passed here.
        NewsMenuManager.getInstance().getMenuAlternative(mActivity, 1, this, mWidget.getFeed(), false);
    }

    @Override
    public AbstractJsonParser getMenuParser(int requestId) {
        // A plain DPIMenuParser keeps every section with its children, though only the top level
        // gets rows.
        return new DPIMenuParser(mActivity);
    }

    @Override
    public void onGetMenu(int requestId, List<DPISection> sections, boolean fromCache) {
        if (CollectionUtils.isEmpty(sections)) {
            hideWidget();
            return;
        }
        LinearLayout container = ((ViewHolderSections) mViewHolder).containerSections;
        // Clearing first makes a second answer, such as a cached menu followed by a fresh one,
        // replace the rows instead of doubling them.
        container.removeAllViews();
        for (final DPISection section : sections) {
            // Each title is read as HTML, so entities such as &amp; show as plain text.
            View row = APIUpgradeHelper.inflate(mActivity.getLayoutInflater(), R.layout.item_simple_text, container);
            ((TextView) row.findViewById(R.id.textView)).setText(APIUpgradeHelper.fromHtml(section.getTitle()));
            // A tap opens the section through NavigationFactory, with null as its second argument.
            row.setOnClickListener(view -> NavigationFactory.getInstance().onOpenSection(mActivity, null, section));
            container.addView(row);
        }
        // Set only once rows exist, because an empty menu returns before this line.
        mHasBuilt = true;
    }

    private static class ViewHolderSections extends AbstractViewHolderWidget {
        /**
         * Container that the section rows are added to.
         */
        final LinearLayout containerSections;

        ViewHolderSections(View itemView) {
            super(itemView);
            containerSections = itemView.findViewById(R.id.container_sections);
        }
    }
}
