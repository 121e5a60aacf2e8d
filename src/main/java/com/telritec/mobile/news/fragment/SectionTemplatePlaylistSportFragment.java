/*
 * Shows a section with the sport playlist look. It differs from the plain playlist fragment only
 * in the factory method it calls and in not overriding onPrepare.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;

import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;

public class SectionTemplatePlaylistSportFragment extends SectionTemplateBaseFragment {


    /**
     * Stores the section under the "arg.section" key, as the other section fragments do.
     */
    public static SectionTemplatePlaylistSportFragment newInstance(DPISection section) {
        SectionTemplatePlaylistSportFragment mFragment = new SectionTemplatePlaylistSportFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("arg.section", section);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected AbstractSectionAdapter getAdapter(DPISection mainSection, boolean isContentLoaded) {
        // Unlike the plain playlist call, no boolean flag is passed, and isContentLoaded is
        // ignored.
        return LookAndFeelFactory.getInstance().getSectionTemplatePlaylistSportAdapter(getActivity(),
                mRecyclerViewMain, mainSection);
    }

}
