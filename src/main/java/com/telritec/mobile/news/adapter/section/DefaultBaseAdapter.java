/*
 * Shows a standard section through the base adapter's rows, ads, paging and clicks, drawing
 * standard article rows with item_section_article_default. Each constructor matches one argument
 * list that the section templates use when creating it.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * The articles of a standard section (created by class name, see DefaultLookAndFeelImpl). The
 * flags of the constructors are those that the section templates pass: overlay, heading section
 * and (on tablet) the live column beside the list.
 */
public class DefaultBaseAdapter extends AbstractSectionAdapter {

    public DefaultBaseAdapter(Activity activity, Boolean hideOverlay, RecyclerView recyclerView) {
        // This form has no section, so the banner loads without a tags context and clicks pass a
        // null section to LayoutHelper.
        super(activity, recyclerView, null);
    }

    public DefaultBaseAdapter(Activity activity, Boolean hideOverlay, RecyclerView recyclerView, DPISection section, Boolean isHeading) {
        super(activity, recyclerView, section);
    }

    public DefaultBaseAdapter(Activity activity, Boolean hideOverlay, RecyclerView recyclerView, DPISection section, Boolean isHeading, Boolean hasLiveSection) {
        super(activity, recyclerView, section);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_section_article_default;
    }
}
