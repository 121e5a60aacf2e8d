/*
 * A section screen built on SectionTemplateBaseFragment. newInstance stores the section and the
 * lonely-section flag in the fragment's arguments. The getAdapter override always returns an
 * LAVDNSmartphoneAdapter over mRecyclerViewMain, whatever isHeadingSection says.
 */
package com.telritec.vdn.fragment;

import android.os.Bundle;

import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fragment.SectionTemplateBaseFragment;
import com.telritec.vdn.adapter.section.LAVDNSmartphoneAdapter;

/**
 * The newsroom section alone on its screen: its title row, then its articles.
 */
public class SectionTemplateLAVDNFragment extends SectionTemplateBaseFragment {

    public static SectionTemplateLAVDNFragment newInstance(DPISection section) {
        SectionTemplateLAVDNFragment fragment = new SectionTemplateLAVDNFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG__SECTION, section);
        args.putBoolean(ARG__IS_LONELY_SECTION, true);
        // The values travel in the arguments Bundle rather than in fields, so the framework can
        // recreate the fragment with them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AbstractSectionAdapter getAdapter(DPISection section, boolean isHeadingSection) {
        return new LAVDNSmartphoneAdapter(getActivity(), mRecyclerViewMain, section);
    }
}
