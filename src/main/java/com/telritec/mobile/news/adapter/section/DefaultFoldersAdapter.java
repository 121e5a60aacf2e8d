/*
 * Shows a folders section through the base adapter unchanged, except that standard article rows
 * use item_section_folder; large, CIBLE_TOP and live rows keep their own layouts.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * The articles of a folders section.
 */
public class DefaultFoldersAdapter extends AbstractSectionAdapter {

    public DefaultFoldersAdapter(Activity activity, RecyclerView recyclerView, DPISection section) {
        super(activity, recyclerView, section);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_section_folder;
    }
}
