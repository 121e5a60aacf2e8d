/*
 * Runs the kiosk screen. It starts an auto-login, and the event bus message that ends it triggers
 * a newspaper request to ReplicaManager, which answers through onGetNewspapers. That callback
 * builds a fresh StoreAdapter and loads the edition list, then fills the screen for the preferred
 * edition, resumes any queued download and handles a widget launch and a deep link. The edition
 * preference is shared state: the choice dialog, onResume and populate all read it, and changing
 * it repopulates the view. populate writes into mStoreAdapter, so every path that reaches it runs
 * after the adapter exists.
 */
package com.telritec.mobile.news.newspaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telritec.mobile.common.helper.android.ConnectivityHelper;
import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.NewspaperIdLabel;
import com.telritec.mobile.news.entity.enums.StoreSource;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.eventbus.AutoLoginFinished;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.factory.builder.StoreFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.dpi.DPIHelper;
import com.telritec.mobile.news.helper.replica.ReplicaEditionsHelper;
import com.telritec.mobile.news.interfaces.IOnEditionSelected;
import com.telritec.mobile.news.interfaces.manager.IReplicaManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReaderManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;
import com.telritec.mobile.news.manager.replica.ReplicaMatchingKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the kiosk screen.
 */
public class KioskFragment extends AbstractStoreFragment implements IReplicaManager, IOnEditionSelected {

    /**
     * Key for the fromCache flag in the args bundle that getNewspapers hands to ReplicaManager.
     */
    private static final String EXTRA__FROM_CACHE = "extra.from_cache";

    /**
     * Static flag set from outside the fragment. After newspapers load, it is read once, cleared,
     * and turned into a programmatic click on the header button.
     */
    public static boolean openedFromWidget;

    /**
     * Edition id actually used for lookups, which is the matched result of the preference string
     * rather than the preference itself.
     */
    private String mCurrentEditionId = null;

    /**
     * Edition list whose positions are the indexes the choice dialog reports back to
     * onEditionSelected. It stays null until the first successful onGetNewspapers.
     */
    private List<NewspaperIdLabel> mEditions;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Autolog in. We use an event bus message to know when it's finished.
        BridgeKioskFactory.getInstance().autoLogin(requireContext());
        // The header is added here, before populate ever sets the adapter on the list.
        mListView.addHeaderView(mViewHeader);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts one kiosk view each time the fragment is created.
        trackView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter only exists after a successful load, so this guard keeps populate from
        // calling setItems on null. On return to the screen, the stored edition is reapplied even
        // when it is unchanged.
        if (mStoreAdapter != null) {
            onEditionIdSelected(AppConfigurator.getEditionPref());
        }
    }

    @Subscribe
    public void autoLoginFinished(AutoLoginFinished autoLoginFinished) {
        // Without a fast connection the newspapers are read from cache instead of the network.
        getNewspapers(!ConnectivityHelper.isConnectedFast(requireContext()));
        checkRegionCode();
    }

    @Subscribe
    public void onMessageEvent(@NonNull UserInfoUpdatedMessageEvent userInfoUpdatedMessageEvent) {
        // Once the user info changes, current items are dropped and the loading view is shown
        // before a network reload, so stale entitlements are not displayed.
        if (mStoreAdapter != null) {
            displayLoadingView();
            mStoreAdapter.setItems(null);
            refreshView();
        }
        getNewspapers(false);
    }

    public void onEditionClick() {
        // The navigation factory may handle edition choice itself; the dialog only appears when it
        // returns false.
        if (!NavigationFactory.getInstance().onKioskEditionSelected(getActivity())) {
            MaterialDialog.ListCallbackSingleChoice choiceCallback = (dialog, view, which, text) -> {
                onEditionSelected(which);
                return true;
            };
            if (CollectionUtils.isNotEmpty(mEditions)) {
                // Finds the saved edition through NewspaperIdLabel equality so the dialog opens
                // with it pre-selected; indexOf gives -1 when the preference is not in the list.
                final int currentSelection = mEditions.indexOf(new NewspaperIdLabel(AppConfigurator.getEditionPref()));
                MaterialDialogHelper.showChoiceDialog(this.requireContext(), getString(R.string.kioskActivity_choose_edition), null, NewspaperIdLabel.toArray(mEditions), currentSelection, choiceCallback);
            }
        }
    }

    @Override
    public void onGetNewspapers(Activity activity, Map<String, List<REPNewspaper>> data, Bundle args) {
        try {
            // Stops the pull-to-refresh indicator whatever the result.
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty or null map with a connection only stops the spinner and runs deep linking;
            // without a connection the network error view is shown.
            if (MapUtils.isNotEmpty(data)) {
                // Setup view
                displayContentView();
                // A new adapter replaces any previous one on each successful load, before populate
                // fills it.
                mStoreAdapter = new StoreAdapter();
                if (StoreFactory.getInstance().hasListItemLineBackground()) {
                    mStoreAdapter.setLineBackground(R.drawable.shelf);
                }
                mEditions = ReplicaEditionsHelper.getEditions();
                // Create the store
                this.populate(AppConfigurator.getEditionPref());
                mIsStoreCreated = true;

                // A newspaper left in the download queue is restarted with reader opening switched
                // off, and the list is refreshed to show its state.
                REPNewspaper newspaperInDownloadQueue = NewspaperDownloadManager.checkForNextNewspaperInQueue();
                if (newspaperInDownloadQueue != null) {
                    ReaderManager.setOpenReader(false);
                    NewspaperDownloadManager.restartDownload(getActivity(), this, mDownloadReceiver, newspaperInDownloadQueue);
                    refreshView();
                }
                if (openedFromWidget) {
                    openedFromWidget = false;
                    mHeaderViewHolder.buttonHeader.callOnClick();
                }
            } else if (!isNetworkConnection()) {
                displayNetworkErrorView();
            }
            // Runs after every callback, whether or not data arrived.
            deepLinking();
        } catch (Exception e) {
            // IGNORE
        }

    }

    @Override
    public void onEditionSelected(int edition) {
        // Out-of-range indexes, such as -1 or a position beyond the edition list, are ignored.
        if (edition >= 0 && edition < mEditions.size()) {
            onEditionIdSelected(mEditions.get(edition).getId());
        }
    }

    private void onEditionIdSelected(String editionPathForReplica) {
        // The preference is saved and a message shown only when the id actually changes. The view
        // is repopulated and the daily cache updated either way, so onResume with an unchanged
        // preference stays silent but still refreshes.
        if (!AppConfigurator.getEditionPref().equals(editionPathForReplica)) {
            AppConfigurator.setEditionPref(editionPathForReplica);
            showUserInfo(R.string.message__store__change_edition);
        }
        populate(editionPathForReplica);
        ReplicaManager.updateDailyNewspaperInfoCache(requireContext());
        refreshView();
    }

    @Override
    protected void onNetworkAvailable() {
        getNewspapers(false);
    }

    @Override
    protected StoreSource getStoreSource() {
        return StoreSource.KIOSK;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.kiosk_fragment;
    }

    @Override
    protected void refreshView() {
        // The main newspaper view is redrawn even before an adapter exists; the list is only
        // notified once it does.
        refreshMainNewspaperView();
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshData() {
        getNewspapers(false);
    }

    /**
     * Get newspapers.
     */
    private void getNewspapers(boolean fromCache) {
        // Only make loading view visible if there is not already a ListView available.
        if (mStoreAdapter == null || mStoreAdapter.mItems == null) {
            // The loading view is shown only when no list content exists yet, so a refresh keeps
            // current items visible.
            displayLoadingView();
        }
        Bundle args = new Bundle();
        args.putBoolean(EXTRA__FROM_CACHE, fromCache);
        // The same flag goes both into the bundle returned with the callback and as a direct
        // argument.
        ReplicaManager.getNewspapers(getActivity(), this, args, fromCache);
    }

    /**
     * Populate with a replica edition.
     *
     * @param editionStr replica edition id
     */
    private void populate(String editionStr) {
        // Lookups use whatever tryGettingMatchingEdition returns for the given id, and that result
        // is also kept in mCurrentEditionId.
        mCurrentEditionId = ReplicaMatchingKt.tryGettingMatchingEdition(editionStr);
        mNewspapers = ReplicaEditionsHelper.getNewspapersForEditionId(mCurrentEditionId);
        // An edition with no newspapers leaves the current view untouched.
        if (!mNewspapers.isEmpty()){
            // The copy means the subList given to the adapter is backed by this list, not
            // mNewspapers. With 4 newspapers, index 0 becomes the daily main view and the adapter
            // gets the other 3.
            final List<REPNewspaper> newspapers = new ArrayList<>(mNewspapers);
            // The first newspaper is the daily one
            mNewspaperDaily = newspapers.get(0);
            // Draw main newspaper
            createMainNewspaperView(requireContext());
            // Draw edition button
            mHeaderViewHolder.buttonEdition.setOnClickListener(view -> onEditionClick());

            // Draw adapter
            mStoreAdapter.setItems(newspapers.subList(1, newspapers.size()));
            // The adapter is set again on each populate.
            mListView.setAdapter(mStoreAdapter);
        }
    }


    /**
     * Update the default region.
     */
    private void checkRegionCode() {
        AppHelper.updateDefaultRegion(getActivity());
    }

    /**
     * Deep linking
     */
    private void deepLinking() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        // The data is cleared from the activity intent because this method runs after every
        // newspaper load; otherwise a reload would reopen the same link.
        intent.setData(null);
        String edition = AppConfigurator.getEditionPref();

        if (data != null) {
            String dataStr = Uri.decode(data.toString());
            REPNewspaper newspaper;
            String sId = DPIHelper.extractNewspaperId(dataStr);
            String[] params = dataStr.split("\\|");
            String id;
            String page;
            // The decoded link is split on "|" and needs at least three fields: index 1 is the
            // newspaper id and index 2 the page number.
            if (params.length >= 3) {
                id = params[1];
                page = params[2];
                // With a preference of the form "a,b", the part after the comma ("b") replaces
                // every occurrence of the id extracted by DPIHelper inside the linked id.
                String[] editionSplit = edition.split(",");
                if (editionSplit.length >= 2) {
                    id = id.replace(sId, editionSplit[1]);
                }
                try {
                    newspaper = ReplicaEditionsHelper.getNewspapersOrSupplementForId(id);
                    if (newspaper != null) {
                        openNewspaperDetailView(newspaper, Integer.parseInt(page));
                    }

                } catch (NumberFormatException e) {
                    openNewspaperDetailView(null, Integer.parseInt(page));
                }
            }
        }
    }

    private void trackView() {
        // Records the kiosk screen event through the bridge factory.
        BridgeKioskFactory.getInstance().trackKioskEvent();
    }
}
