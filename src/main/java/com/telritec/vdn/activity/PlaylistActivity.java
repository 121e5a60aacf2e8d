/*
 * Pushed screen that shows the section held by the base class through
 * SectionTemplatePlaylistFragment, configured by three optional boolean extras, with no menu
 * context, drawer or kiosk item.
 */
package com.telritec.vdn.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.AbstractSectionActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.vdn.fragment.SectionTemplatePlaylistFragment;

import java.util.List;

public class PlaylistActivity extends AbstractSectionActivity {
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    /**
     * Intent extra keys read by getSectionFragment; callers must set them as booleans for them to
     * take effect.
     */
    public static final String EXTRA__IS_ALL_LARGE = "extra.is_all_large";
    public static final String EXTRA__HAS_RANKING = "extra.has_ranking";
    public static final String EXTRA__LOAD_ONLY_FROM_CACHE = "extra.load_only_from_cache";

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.NONE;
    }

    @Override
    protected AbstractSectionFragment getSectionFragment() {
        boolean allLarge = false;
        boolean hasRanking = false;
        boolean loadOnlyFromCache = false;
        // Each flag defaults to false, both when the intent has no extras and when a key is absent
        // or holds a non-boolean value.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            allLarge = bundle.getBoolean(EXTRA__IS_ALL_LARGE, false);
            hasRanking = bundle.getBoolean(EXTRA__HAS_RANKING, false);
            loadOnlyFromCache = bundle.getBoolean(EXTRA__LOAD_ONLY_FROM_CACHE, false);
        }

        // mSection is never set in this class, so the fragment receives whatever section the base
        // class holds at this point.
        return SectionTemplatePlaylistFragment.newInstance(mSection, allLarge, hasRanking, loadOnlyFromCache);
    }

    @Override
    protected boolean hasMenuDrawer() {
        return false;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected void onCreateForNewsChild() {
    }

    @Override
    protected void onWillLoadMenuNews() {
    }

    @Override
    protected void onDidLoadMenuNews(int statusCode, List<DPISection> sections) {
    }

    @Override
    public NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
