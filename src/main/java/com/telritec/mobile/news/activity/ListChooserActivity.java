/*
 * Shows the strings from extra.items in a ListView and reports the choice through EventBus as an
 * EditionUpdatedMessageEvent. A tap sets mPicked, posts the position and goes back. onDestroy
 * posts -1 only when the screen finishes without a pick, so listeners get exactly one event per
 * visit.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.eventbus.EditionUpdatedMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick one item of a list (extra.items, under the title extra.title); the index
 * picked is posted as an {@link EditionUpdatedMessageEvent}, -1 when the screen is left without a
 * pick.
 */
public class ListChooserActivity extends AbstractBaseActivity {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PRESENT;

    /**
     * Stops onDestroy from posting -1 after a real pick has been posted.
     */
    private boolean mPicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing list give an empty list rather than a null one.
        String[] items = null != extras && null != extras.getStringArray("extra.items") ? extras.getStringArray("extra.items") : new String[0];
        drawToolbar(false, true, null != extras ? extras.getString("extra.title") : null);

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            mPicked = true;
            // Positions start at 0: with items A and B, tapping B posts 1.
            EventBus.getDefault().post(new EditionUpdatedMessageEvent(position));
            onBackPressed();
        });
        mViewMainContent.addView(listView, 0);
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the screen is only recreated, as on rotation, so no -1 is
        // posted then.
        if (!mPicked && isFinishing()) {
            EventBus.getDefault().post(new EditionUpdatedMessageEvent(-1));
        }
        super.onDestroy();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }
}
