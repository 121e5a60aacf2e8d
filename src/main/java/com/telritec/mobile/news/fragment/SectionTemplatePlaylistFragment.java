/*
 * Shows a section with the playlist look. newInstance packs the section into the fragment
 * arguments, and getAdapter builds the section adapter through the shared look-and-feel factory
 * around the main recycler view.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;

import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;

public class SectionTemplatePlaylistFragment  extends SectionTemplateBaseFragment {


    /**
     * Stores the section under the "arg.section" key, the same key the other section fragments in
     * this package use.
     */
    public static SectionTemplatePlaylistFragment newInstance(DPISection section) {
        SectionTemplatePlaylistFragment mFragment = new SectionTemplatePlaylistFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("arg.section", section);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected void onPrepare() {
    }


    @Override
    protected AbstractSectionAdapter getAdapter(DPISection mainSection, boolean isContentLoaded) {
        // The isContentLoaded argument is ignored; a fixed true is passed to the factory instead.
        return LookAndFeelFactory.getInstance().getSectionTemplatePlaylistAdapter(getActivity(),
                mRecyclerViewMain, true, mainSection);
    }
}
