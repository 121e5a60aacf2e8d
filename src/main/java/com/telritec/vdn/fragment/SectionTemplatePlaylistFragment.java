/*
 * Opens one wall playlist as a section screen. newInstance writes five values into the arguments:
 * the section, the cache-only flag, the lonely-section flag and two local flags. getAdapter reads
 * the two local flags back to pick the list's adapter: allLarge gives a LargeSmartphoneAdapter,
 * anything else a PlaylistSmartphoneAdapter, and both receive hasRanking.
 */
package com.telritec.vdn.fragment;

import android.os.Bundle;

import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fragment.SectionTemplateBaseFragment;
import com.telritec.vdn.adapter.section.LargeSmartphoneAdapter;
import com.telritec.vdn.adapter.section.PlaylistSmartphoneAdapter;

/**
 * A playlist of the wall alone on its screen: its title row (picture, description), then its
 * articles, all large or ranked as asked, read from the cache only when asked.
 */
public class SectionTemplatePlaylistFragment extends SectionTemplateBaseFragment {

    /**
     * These keys are private to this fragment and sit beside the base class's ARG__ keys in the
     * same Bundle, so their strings must not clash with them.
     */
    private static final String ARG__IS_ALL_LARGE = "arg.is_all_large";
    private static final String ARG__HAS_RANKING = "arg.has_ranking";

    public static SectionTemplatePlaylistFragment newInstance(DPISection section, boolean allLarge, boolean hasRanking, boolean loadOnlyFromCache) {
        SectionTemplatePlaylistFragment fragment = new SectionTemplatePlaylistFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG__SECTION, section);
        args.putBoolean(ARG__ONLY_FROM_CACHE, loadOnlyFromCache);
        args.putBoolean(ARG__IS_LONELY_SECTION, true);
        args.putBoolean(ARG__IS_ALL_LARGE, allLarge);
        args.putBoolean(ARG__HAS_RANKING, hasRanking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AbstractSectionAdapter getAdapter(DPISection section, boolean isHeadingSection) {
        // Relies on the fragment having been built by newInstance. A missing key reads as false,
        // which gives a PlaylistSmartphoneAdapter without ranking.
        boolean hasRanking = getArguments().getBoolean(ARG__HAS_RANKING);
        if (getArguments().getBoolean(ARG__IS_ALL_LARGE)) {
            return new LargeSmartphoneAdapter(getActivity(), mRecyclerViewMain, section, hasRanking);
        }
        return new PlaylistSmartphoneAdapter(getActivity(), mRecyclerViewMain, section, hasRanking);
    }
}
