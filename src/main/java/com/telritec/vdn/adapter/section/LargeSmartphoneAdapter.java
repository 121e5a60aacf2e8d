/*
 * Shows a section as a list whose articles are all drawn in large mode, with all other behaviour
 * taken from VoixDuNordBaseSmartphoneAdapter.
 */
package com.telritec.vdn.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * Adapter to manage sections where every article is displayed in "Large mode".
 */
public class LargeSmartphoneAdapter extends VoixDuNordBaseSmartphoneAdapter {

    public LargeSmartphoneAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section, final boolean isSmartphone) {
        super(activity, true, recyclerView, section, isSmartphone);
    }

    // *********************************************************************************************
    // Override
    // *********************************************************************************************

    @Override
    protected boolean isLarge(DPIArticle pArticle) {
        // The answer is true for every article, so no article is drawn in a smaller layout.
        return true;
    }
}
