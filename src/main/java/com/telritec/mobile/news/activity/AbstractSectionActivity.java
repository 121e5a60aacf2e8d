/*
 * Shows one section in R.id.content_main. onCreate reads the section from the intent, after
 * super.onCreate has already run the menu set-up. onPostCreate, which comes after every onCreate
 * in the subclass chain, then puts in the subclass's section fragment, so that fragment can rely
 * on mSection.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;

/**
 * A screen showing one section: the section comes in the intent (extra.section) or from the
 * subclass, and its list is the fragment that the subclass gives.
 */
public abstract class AbstractSectionActivity extends AbstractMenuActivity {

    public static final String EXTRA__SECTION = "extra.section";

    /**
     * Null when the intent carries no section, until the subclass sets one.
     */
    protected DPISection mSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getIntent().getExtras()) {
            // This runs after super.onCreate, so code called from there, such as
            // onCreateForNewsChild, still sees mSection as null unless the subclass sets it.
            mSection = getIntent().getExtras().getParcelable(EXTRA__SECTION);
        }
    }

    /**
     * The fragment is added once the subclass's onCreate has set the section up.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After a recreation the fragment manager brings back the fragment it had, so adding
        // another would put a second copy on top.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, getSectionFragment())
                    .commit();
        }
    }

    /**
     * The list of the section.
     */
    protected abstract AbstractSectionFragment getSectionFragment();
}
