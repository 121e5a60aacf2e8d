/*
 * Shows one fixed section, given by a full URL, through SectionTemplateBaseFragment, with no menu
 * drawer, no kiosk item and no menu context.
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

public class LiveSectionActivity extends AbstractSectionActivity {
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the relative path in LAVDNActivity, this section is given as an absolute URL
        // including its host.
        mSection = new DPISection("https://www.news-portal.example/api/section/apps/606180/cible_principale.json");
    }

    @Override
    public NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected MenuContext getMenuContext() {
        // Returns null for the menu context, where other screens return an enum value such as
        // MenuContext.NONE.
        return null;
    }

    @Override
    protected AbstractSectionFragment getSectionFragment() {
        return SectionTemplateBaseFragment.newInstance(mSection, 1, true);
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
}
