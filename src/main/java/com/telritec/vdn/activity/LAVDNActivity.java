/*
 * Menu-drawer screen that shows one fixed section through SectionTemplateLAVDNFragment and logs a
 * view to both analytics trackers on each start. The menu-news hooks are left empty.
 */
package com.telritec.vdn.activity;

import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.AbstractSectionActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.fragment.SectionTemplateLAVDNFragment;

import java.util.List;

public class LAVDNActivity extends AbstractSectionActivity {
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, with a path that has no scheme or host; getSectionFragment
        // hands this same object to the fragment.
        mSection = new DPISection("/api/section/mobile_wall/598514/cible_principale.json");
    }

    @Override
    protected void onStart() {
        super.onStart();
        trackFirebaseEvent(R.string.analytics__laVdn__view, null);
        trackGAView(R.string.analytics__laVdn__view);
    }

    @Override
    public NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.LAVDN;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected AbstractSectionFragment getSectionFragment() {
        return SectionTemplateLAVDNFragment.newInstance(mSection);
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
