/*
 * Section screen for one city, opened as a pushed screen with its title in EXTRA__CITY_TITLE. It
 * uses the city search menu context and keeps the menu drawer but not the kiosk item. Its
 * menu-loading hooks are empty, so content comes from the section fragment, whose feed is
 * rewritten to a taxonomy API path built from the section id.
 */
package com.telritec.vdn.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.AbstractSectionActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.mobile.news.fragment.SectionTemplateBaseFragment;

import java.util.List;

public class CityActivity extends AbstractSectionActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;

    public static final String EXTRA__CITY_TITLE = "extra.city_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras, since getExtras() is dereferenced directly; the title is
        // drawn in the toolbar.
        drawToolbar(false, true, getIntent().getExtras().getString(EXTRA__CITY_TITLE));
    }

    @Override
    public NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.CITY_SEARCH;
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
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
    protected void onDidLoadMenuNews(int resquestId, List<DPISection> menu) {
    }

    @Override
    protected AbstractSectionFragment getSectionFragment() {
        // The section's feed is overwritten on each call, so id 59 gives "api/taxonomy/apps/59",
        // before the fragment is created with it.
        mSection.setFeed(String.format("api/taxonomy/apps/%s", mSection.getId()));
        return SectionTemplateBaseFragment.newInstance(mSection, 1, true);
    }

}
