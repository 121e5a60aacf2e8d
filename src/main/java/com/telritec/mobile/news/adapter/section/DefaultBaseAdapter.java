package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * The articles of a standard section (created by class name, see DefaultLookAndFeelImpl).
 */
public class DefaultBaseAdapter extends AbstractSectionAdapter {

    public DefaultBaseAdapter(Activity activity, Boolean hideOverlay, RecyclerView recyclerView, DPISection section, Boolean isHeading) {
        super(activity, recyclerView, section);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_section_article_default;
    }
}
