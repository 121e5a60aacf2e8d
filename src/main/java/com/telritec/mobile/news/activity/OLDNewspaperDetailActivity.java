/*
 * Lists the supplements of one newspaper passed in the launching intent, under a header view for
 * the main newspaper, and can open the reader directly at a requested page. onCreate reads both
 * extras. It fills the adapter only when the user has access and either no page was asked for or
 * the issue is already on disk; otherwise it empties the supplement list. When a positive page was
 * passed and the issue is on disk, it then pushes OLDReaderActivity with the issue id and that
 * page. The screen finishes itself when no newspaper arrives or when a user-info update event is
 * received.
 */
package com.telritec.mobile.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.StoreFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class OLDNewspaperDetailActivity extends OLDAbstractStoreActivity {

    public static String TAG = "OLDSupplementsActivity";

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PUSH;
    public static final String EXTRA__NEWSPAPER = "extra.newspaper";
    public static final String EXTRA__PAGE = "extra.page";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is used without a check, so callers must start this screen with extras; when
        // the newspaper parcel is absent the else branch below finishes the activity.
        mNewspaperDaily = getIntent().getExtras().getParcelable(EXTRA__NEWSPAPER);
        // Pages are 1-based and 0, the default, means none was requested. For example, page 3 with
        // the issue on disk lists the supplements and also opens the reader at page 3.
        final int page = getIntent().getIntExtra(EXTRA__PAGE, 0);

        mStoreAdapter = new StoreAdapter();
        if (mNewspaperDaily != null) {
            // Pull-to-refresh is switched off because the list comes only from the parcelled
            // newspaper; refreshData just stops the spinner.
            mSwipeRefreshLayout.setEnabled(false);

            if (StoreFactory.getInstance().hasListItemLineBackground()) {
                mStoreAdapter.setLineBackground(R.drawable.shelf);
            }

            // Supplements are only listed when no page is requested or the newspaper is already on disk
            if (mNewspaperDaily.hasAccess() && (page <= 0 || isOnDisk(mNewspaperDaily))) {
                mStoreAdapter.setItems(mNewspaperDaily.getSupplements());
                mNewspapers = mNewspaperDaily.getSupplements();
            } else {
                // For example, page 3 with the issue not yet on disk leaves the list empty and
                // opens no reader.
                mNewspaperDaily.setSupplements(new ArrayList<>());
            }
            
            mListView.addHeaderView(mViewHeader);
            mListView.setAdapter(mStoreAdapter);
            createMainNewspaperView();
            mIsStoreCreated = true;
            
            // We open automatically the reader if a page has been passed via intent
            if (page > 0 && isOnDisk(mNewspaperDaily)) {
                Intent intent = new Intent(this, OLDReaderActivity.class);

                Bundle bundle = new Bundle();
                // Only the id and page number travel in the bundle; the reader looks the issue up
                // again by that id.
                bundle.putString(OLDReaderActivity.EXTRA__NEWSPAPER_ID, mNewspaperDaily.getId());
                bundle.putInt(OLDReaderActivity.EXTRA__NEWSPAPER_PAGE, page);
                intent.putExtras(bundle);

                this.startActivity(intent, OLDReaderActivity.NAVIGATION_TYPE);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, getAnalyticsProperties(null));

        trackGAView(R.string.analytics__kiosk__view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsSupplementsOpen = false;
    }

    /**
     * Finishes the activity when the user info has been updated
     * @param event UserInfoUpdatedMessageEvent
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent event) {
        finish();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    public StoreSource getStoreSource() {
        return StoreSource.SUPPLEMENTS;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_supplements;
    }

    @Override
    void refreshView() {
        // Redraws the main newspaper header before the rows; the null check covers calls made
        // before onCreate has created the adapter.
        refreshMainNewspaperView();
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    void refreshData() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
