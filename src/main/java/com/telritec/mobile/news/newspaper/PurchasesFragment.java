/*
 * Runs the purchases screen. The adapter is built once when the view is created, with the daily
 * newspaper and shelf views hidden. Each onStart and refreshData restart loader 1, which reads all
 * stored newspapers off the main thread, and onLoadFinished keeps the result in mNewspapers and
 * shows it or a no-result message. refreshView and onNewspaperDeleted then work on that same list,
 * while refreshView gates the display on a count from the purchases database. A successful
 * workflow opens the reader activity for the chosen newspaper.
 */
package com.telritec.mobile.news.newspaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telritec.mobile.common.async.AbstractAsyncTaskLoader;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.OLDReaderActivity;
import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the purchases screen.
 */
public class PurchasesFragment extends AbstractStoreFragment {


    @Override
    public void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Both views are hidden only when the layout contains both.
        View viewNewspaperDaily = rootView.findViewById(R.id.view_daily_newspaper);
        View viewShelf = rootView.findViewById(R.id.imageView_shelf);
        // Initialize store adapter
        mStoreAdapter = new StoreAdapter();
        if (viewNewspaperDaily != null && viewShelf != null) {
            viewNewspaperDaily.setVisibility(View.GONE);
            viewShelf.setVisibility(View.GONE);
        }
        if (StoreFactory.getInstance().hasListItemLineBackground()) {
            mStoreAdapter.setLineBackground(R.drawable.shelf);
        }
        trackView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // restartLoader discards any earlier result and re-reads the database on every start. Id 1
        // is shared with refreshData, so both replace the same loader.
        LoaderManager.getInstance(this).restartLoader(1, null, new NewspapersPurchasedLoaderCallback());
    }

    @Override
    public void onWorkflowSuccess(REPNewspaper newspaper, NewspaperStatus newspaperStatus) {
        Intent intent = new Intent(requireContext(), OLDReaderActivity.class);
        Bundle extras = new Bundle();
        // The reader receives only the newspaper id, under the "extra.newspaper_id" key.
        extras.putString("extra.newspaper_id", newspaper.getId());
        intent.putExtras(extras);
        startActivity(intent, OLDReaderActivity.NAVIGATION_TYPE);
    }

    @Override
    public StoreSource getStoreSource() {
        return StoreSource.PURCHASES;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_purchases;
    }

    @Override
    public void refreshView() {
        // Showing the list depends on the database count, not on the size of mNewspapers. With
        // zero stored purchases the info view is shown even if mNewspapers still holds items.
        if (DBNewspapersManager.count(DBNewspapersManager.DB.PURCHASES_LIGHT_VERSION) > 0 && mStoreAdapter != null) {
            mStoreAdapter.setItems(mNewspapers);
            mStoreAdapter.checkAreDifferentEditions();
            mStoreAdapter.notifyDataSetChanged();
            drawToolbar();
        } else {
            displayInfoView(R.string.purchasesActivity_no_result);
        }
    }

    @Override
    public void refreshData() {
        // Reload purchased newspapers
        LoaderManager.getInstance(this).restartLoader(1, null, new NewspapersPurchasedLoaderCallback());
    }

    @Override
    protected void onNewspaperDeleted(REPNewspaper newspaper) {
        // Delete mode is turned off once the last newspaper is removed; otherwise its current
        // state is reapplied to the shortened list.
        mNewspapers.remove(newspaper);
        if (mNewspapers == null || mNewspapers.size() == 0) {
            enableDeleteMode(false);
        } else {
            enableDeleteMode(mIsDeleteModeEnabled);
        }
        refreshView();
    }

    // ------------------------------------------------------------------------------------------ //
    // -- PRIVATE METHODS ---------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------ //

    private void trackView() {
        BridgeKioskFactory.getInstance().trackPurchasesEvent();
    }

    private void drawToolbar() {
        // Intentionally empty
    }

    @Subscribe
    public void onMessageEvent(UserInfoUpdatedMessageEvent event) {
    }

    // ------------------------------------------------------------------------------------------ //
    // -- INTERNALS / CALLBACKS ---------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------ //
    private static class NewspapersPurchasedLoaderAsync extends AbstractAsyncTaskLoader<List<REPNewspaper>> {

        NewspapersPurchasedLoaderAsync(Context context) {
            super(context);
        }

        @Override
        public List<REPNewspaper> loadInBackground() {
            // Runs on the loader's background thread and returns every stored newspaper.
            return DBNewspapersManager.listAll();
        }
    }

    /**
     * A non-static inner class because its callbacks use the fragment's fields and requireContext.
     */
    private class NewspapersPurchasedLoaderCallback implements androidx.loader.app.LoaderManager.LoaderCallbacks<List<REPNewspaper>> {
        @Override
        public Loader<List<REPNewspaper>> onCreateLoader(int id, Bundle bundle) {
            return new NewspapersPurchasedLoaderAsync(requireContext());
        }

        @Override
        public void onLoadFinished(Loader<List<REPNewspaper>> loader, List<REPNewspaper> replicaNewspapers) {
            mSwipeRefreshLayout.setRefreshing(false);
            // A null or empty result shows the no-result info view instead of the list.
            if (replicaNewspapers != null && !replicaNewspapers.isEmpty()) {
                // Setup view
                displayContentView();
                // Kept so later refreshes and deletions work on the list that was just loaded.
                mNewspapers = replicaNewspapers;
                mStoreAdapter.setItems(replicaNewspapers);
                mStoreAdapter.checkAreDifferentEditions();
                mListView.setAdapter(mStoreAdapter);
                drawToolbar();
            } else {
                displayInfoView(R.string.purchasesActivity_no_result);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<REPNewspaper>> loader) {
            // IGNORE
        }
    }
}
