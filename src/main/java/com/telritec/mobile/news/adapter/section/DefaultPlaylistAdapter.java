/*
 * Shows a playlist section through the base adapter, drawing standard article rows with
 * item_section_article_standard; the banner, paging and article clicks behave as in
 * AbstractSectionAdapter.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * The articles of a playlist section.
 */
public class DefaultPlaylistAdapter extends AbstractSectionAdapter {

    public DefaultPlaylistAdapter(Activity activity, boolean hideOverlay, RecyclerView recyclerView, DPISection section) {
        super(activity, recyclerView, section);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_section_article_standard;
    }
}
