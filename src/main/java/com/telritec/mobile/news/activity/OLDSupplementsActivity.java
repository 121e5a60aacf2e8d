/*
 * Shows the supplements of one newspaper issue as a fixed store list with a header view above it.
 * The issue arrives as a parcelable intent extra, and its supplement list feeds both the adapter
 * and the inherited newspaper list. Without an issue the screen closes at once. Pull-to-refresh is
 * turned off because the list never reloads. The screen also closes when a user-info update event
 * arrives.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;

import org.greenrobot.eventbus.Subscribe;

public class OLDSupplementsActivity extends OLDAbstractStoreActivity {

    public static final String EXTRA__NEWSPAPER = "extra.newspaper";
    public static final NavigationActivityType NAVIGATION_TYPE    = NavigationActivityType.PUSH;
    public static       String                 TAG                = OLDSupplementsActivity.class.getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The issue read here drives everything below. When it is null the setup is skipped and
        // the activity finishes.
        this.mNewspaperDaily = this.getIntent().getExtras().getParcelable(EXTRA__NEWSPAPER);

        this.mStoreAdapter = new StoreAdapter();

        this.displayContentView();
        this.drawFacetToolbar();
        this.hideStatusBar();
        this.showMenu(false);
        this.setHomeAsUpEnabled(true);
        if (this.mNewspaperDaily != null) {
            // The supplements come only from the parcel, so there is nothing to reload.
            this.mSwipeRefreshLayout.setEnabled(false);

            if (StoreFactory.getInstance().hasListItemLineBackground()) {
                this.mStoreAdapter.setLineBackground(R.drawable.shelf);
            }

            this.mStoreAdapter.setItems(this.mNewspaperDaily.getSupplements());
            // The same supplement list backs the adapter and the inherited newspaper list, so both
            // see the same items.
            this.mNewspapers = this.mNewspaperDaily.getSupplements();
            // The header is added before setAdapter, which ListView requires on older platform
            // versions.
            this.mListView.addHeaderView(this.mViewHeader);
            this.mListView.setAdapter(this.mStoreAdapter);
            this.createMainNewspaperView();
            this.mIsStoreCreated = true;
        } else {
            this.finish();
        }

        Window window = getWindow();
        // The translucent-status flag is cleared and the system-bar-background flag is added so
        // that setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_color));
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_supplements;
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Bundle analyticsProperties = this.getAnalyticsProperties(mNewspaperDaily);
        trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, analyticsProperties);
        this.trackGAView(R.string.analytics__kiosk__view);
        // The custom tracker receives the "url" entry of the same analytics bundle sent to
        // Firebase.
        this.trackCustom(analyticsProperties.getString("url"));
        BridgeKioskFactory.getInstance().trackSupplementEvent(mNewspaperDaily);
    }

    @Override
    void refreshView() {
        this.refreshMainNewspaperView();
        if (this.mStoreAdapter != null) {
            this.mStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The open-supplements flag is cleared only after the superclass teardown has run.
        this.mIsSupplementsOpen = false;
    }

    @Override
    void refreshData() {
        // Refresh is disabled for this screen, so this only stops any spinner that is still
        // showing.
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe
    public void onMessageEvent(final UserInfoUpdatedMessageEvent message) {
        // A user-info change closes the screen rather than rebuilding it from the parcelled issue.
        this.finish();
    }

    @Override
    public StoreSource getStoreSource() {
        return StoreSource.SUPPLEMENTS;
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

}
