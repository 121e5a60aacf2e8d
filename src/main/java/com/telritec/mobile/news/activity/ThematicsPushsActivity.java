/*
 * Notification settings screen: a general switch turns the app's pushes on or off, and a list
 * shows one switch per thematic push list. onResume builds the screen with refreshView the first
 * time the adapter is empty, and otherwise calls fromBackground to react to a change in the system
 * notification setting. refreshView shows either the switches or a message whose button opens the
 * system notification settings. The switch listeners send enable, subscribe and unsubscribe calls
 * to the push manager, keep the adapter's disabled mode in step, and mark each list's subscribed
 * flag. onStop saves the adapter's lists locally.
 */
package com.telritec.mobile.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.helper.android.AndroidSettingsHelper;
import com.telritec.mobile.common.widget.FontSwitch;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.DPIPushsList;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.TabBarManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Passes itself to resetPushs as the IAirshipManager callback, both from fromBackground and from
 * the general switch listener.
 */
public class ThematicsPushsActivity extends AbstractMenuActivity implements IPushManagerFactory.IAirshipManager {

    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    private FontSwitch mGeneralSwitch;
    private ListsAdapter mAdapter;
    private ListView mListView;
    private TextView mTextViewTitleList;
    /**
     * System notification state cached in onCreate; fromBackground compares it with the current
     * value to detect a change made outside the app.
     */
    private boolean mIsPushsSystemEnabled;

    public ThematicsPushsActivity() {
        super();
        // Created here so it exists before onResume reads it; its initial empty list is what
        // onResume treats as "not loaded yet".
        mAdapter = new ListsAdapter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainView(R.layout.activity_thematics_pushs);

        // Records the current date as the last-notification custom attribute each time the screen
        // is created.
        PushManagerFactory.getInstance().updateCustomAttributesWithDate(this, PushManagerImpl.DEVICE_INFO_KEY_LAST_NOTIFICATION, new Date());
        mListView = (ListView) findViewById(R.id.listView);
        mGeneralSwitch = (FontSwitch) findViewById(R.id.view_notification);
        mTextViewTitleList = (TextView) findViewById(R.id.textView_title_list);
        drawToolbar(false, true, getString(R.string.activityTitle_thematicsNotifications));
        mIsPushsSystemEnabled = AndroidSettingsHelper.isSystemNotificationsEnabled(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Track event
        Bundle bundle = new Bundle();
        // Runs on every start, not only on creation, so each return to the screen sends the
        // Firebase, GA and custom screen views again.
        bundle.putString(getString(R.string.analytics__events__screen_class), getString(R.string.analytics__notifications__view));
        bundle.putString(getString(R.string.analytics__notifications__param__title), "Notifications");
        bundle.putString(getString(R.string.analytics__notifications__param__url), "/notifications");
        bundle.putString(getString(R.string.analytics__section__param__hostname), PreferencesManager.getAnalyticsHostname(this));
        trackFirebaseEvent(R.string.analytics__events__misafen_screen_view, bundle);
        trackGAView(R.string.analytics__notifications__view);
        trackCustom("/notifications");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty or null list means displayLists has not filled the adapter yet, so the whole
        // view is built; otherwise only a change in the system setting is handled.
        if (CollectionUtils.isEmpty(mAdapter.getLists())) {
            refreshView();
        } else {
            fromBackground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Saving only non-empty lists keeps an adapter that was never filled from writing an empty
        // result to local storage.
        if (CollectionUtils.isNotEmpty(mAdapter.getLists())) {
            PushManagerFactory.getInstance().savePushsListsInLocal(this, mAdapter.getLists());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 4 triggers a fresh check of the system notification setting.
        if (4 == requestCode) {
            fromBackground();
        }
    }

    @Override
    public void onReset() {
        // Rebuilds the whole view, choosing between the switches and the disabled message again.
        refreshView();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected void onNetworkAvailable() {
        // Reloads the lists from preferences once the network is back.
        displayLists();
    }

    @Override
    protected void onPrepare() {
        // Do nothing
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.THEMATICS_PUSHS;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected void onWillLoadMenuNews() {
        // Do nothing
    }

    @Override
    protected void onDidLoadMenuNews(int sectionId, List<DPISection> results) {
        // Do nothing
    }

    @Override
    protected void onCreateForNewsChild() {
        // Do nothing
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
    }

    @Override
    protected boolean hasTabBar() {
        return TabBarManager.getInstance().isTabBarEnabled(this);
    }

    /**
     * Does nothing unless the system setting differs from the cached value. For example, with
     * cached false and current true, it stores true in the push manager, sets the cache to true
     * and calls resetPushs; with the opposite change it calls refreshView, which shows the
     * disabled message.
     */
    private void fromBackground() {
        final boolean isPushsSystemEnabled = PushManagerFactory.getInstance().isPushsSystemEnabled(this);
        if (mIsPushsSystemEnabled != isPushsSystemEnabled) {
            PushManagerFactory.getInstance().setSystemPushsEnabled(this, isPushsSystemEnabled);
            // The two values differ here, so negating the cache makes it equal
            // isPushsSystemEnabled.
            mIsPushsSystemEnabled = !mIsPushsSystemEnabled;
            if (isPushsSystemEnabled) {
                PushManagerFactory.getInstance().resetPushs(getActivity(), this);
            } else {
                refreshView();
            }
        }
    }

    private void refreshView() {
        if (PushManagerFactory.getInstance().isPushsSystemEnabled(this)) {
            displayContentView();
            displayLists();
        } else {
            displayMessageNotificationsDisabled();
        }
    }

    private void displayLists() {
        // Lists are read from preferences, not from the adapter, so each call rebinds the stored
        // lists.
        final List<DPIPushsList> dpiPushsLists = PreferencesManager.getPrefPushsLists(getActivity());

        if (PushManagerFactory.getInstance().isPushsApplicationEnabled(this)) {
            mGeneralSwitch.setChecked(true);
            mAdapter.setDisabledMode(false);
        } else {
            mGeneralSwitch.setChecked(false);
            // Disabled mode makes every row switch show off whatever its subscription flag says;
            // the notifyDataSetChanged below or a later redraw applies it.
            mAdapter.setDisabledMode(true);
        }
        mGeneralSwitch.setText(R.string.thematicsPushsActivity_enable_notifications);
        // A new listener replaces any listener set by an earlier call.
        mGeneralSwitch.setOnCheckedChangeListener(new OnGeneralSwitchCheckedListener());

        if (CollectionUtils.isNotEmpty(dpiPushsLists)) {
            mAdapter.setLists(dpiPushsLists);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // With no stored lists the title is hidden but keeps its layout space, and the adapter
            // keeps whatever it held before.
            mTextViewTitleList.setVisibility(View.INVISIBLE);
        }
    }

    private void displayMessageNotificationsDisabled() {
        displayInfoView(R.string.thematicsPushsActivity_error_message, R.string.thematicsPushsActivity_popup_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidSettingsHelper.openAndroidSettingsNotifications(ThematicsPushsActivity.this);
            }
        });
    }

    /**
     * Holds the push lists and the disabled flag that decides how row switches are drawn.
     */
    private class ListsAdapter extends BaseAdapter {
        private List<DPIPushsList> mLists;
        private boolean mDisabledMode;

        public ListsAdapter() {
            mLists = new ArrayList<DPIPushsList>();
        }

        void setLists(List<DPIPushsList> lists) {
            // Keeps the caller's list itself, so setSubscribed calls from row switches change the
            // same objects that onStop saves.
            this.mLists = lists;
            notifyDataSetChanged();
        }

        void setDisabledMode(boolean disabledMode) {
            // Does not notify; callers call notifyDataSetChanged after changing the mode.
            this.mDisabledMode = disabledMode;
        }

        List<DPIPushsList> getLists() {
            return mLists;
        }

        @Override
        public int getCount() {
            return mLists != null ? mLists.size() : 0;
        }

        @Override
        public DPIPushsList getItem(int position) {
            return mLists != null ? mLists.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the item's hashCode as its id, and 0 when there is no list.
            return mLists != null ? mLists.get(position).hashCode() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder viewHolder;
            final DPIPushsList dpiPushsList = getItem(position);

            // A new row is inflated only when there is no view to recycle; the holder stored as
            // the tag saves the findViewById lookup on reuse.
            if (convertView == null) {
                view = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_thematic_push_list, parent);
                viewHolder = new ViewHolder();
                viewHolder.switchList = (SwitchCompat) view.findViewById(R.id.switchCompat);
                view.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) view.getTag();

            // Rows whose label is empty get no text, checked state or listener here.
            if (!TextUtils.isEmpty(dpiPushsList.getLabel())) {
                // The old listener is removed first, so setting the checked state of a recycled
                // row does not subscribe or unsubscribe the list it showed before.
                viewHolder.switchList.setOnCheckedChangeListener(null);
                viewHolder.switchList.setText(APIUpgradeHelper.fromHtml(dpiPushsList.getLabel()));
                if (mDisabledMode) {
                    viewHolder.switchList.setChecked(false);
                } else {
                    // Shown as on only when app pushes are enabled and this list is subscribed.
                    viewHolder.switchList.setChecked(PushManagerFactory.getInstance().isPushsApplicationEnabled(getActivity()) && dpiPushsList.isSubscribed());
                }
                viewHolder.switchList.setOnCheckedChangeListener(new OnPushsListSwitchCheckedListener(dpiPushsList));
            }

            return view;
        }

        private class ViewHolder {
            private SwitchCompat switchList;
        }
    }

    private class OnGeneralSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stores the new app-wide flag first; turning it on clears disabled mode and calls
            // resetPushs with this activity as callback, turning it off unsubscribes every list.
            PushManagerFactory.getInstance().enablePushs(getActivity(), isChecked);

            if (isChecked) {
                mAdapter.setDisabledMode(false);
                PushManagerFactory.getInstance().resetPushs(getActivity(), ThematicsPushsActivity.this);
            } else {
                mAdapter.setDisabledMode(true);
                PushManagerFactory.getInstance().unsubscribeToAllPushsLists(getActivity());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private class OnPushsListSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * The list this row's switch controls, fixed when the row is bound.
         */
        DPIPushsList mDPIPushList;

        OnPushsListSwitchCheckedListener(DPIPushsList DPIPushsList) {
            this.mDPIPushList = DPIPushsList;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The item's flag is set before anything else, so it is kept by the loop below and
            // saved in onStop.
            mDPIPushList.setSubscribed(isChecked);

            // Turning a row on or off while app pushes are disabled turns them on. The general
            // switch is checked with its listener detached so its resetPushs branch does not run.
            // All remote subscriptions are cleared, and every other item is marked unsubscribed.
            // For example, with lists A, B and C and app pushes off, touching B leaves only B
            // subscribed.
            if (!PushManagerFactory.getInstance().isPushsApplicationEnabled(getActivity())) {
                mGeneralSwitch.setOnCheckedChangeListener(null);
                mGeneralSwitch.setChecked(true);
                mGeneralSwitch.setOnCheckedChangeListener(new OnGeneralSwitchCheckedListener());

                PushManagerFactory.getInstance().unsubscribeToAllPushsLists(getActivity());

                PushManagerFactory.getInstance().enablePushs(getActivity(), true);
                mAdapter.setDisabledMode(false);

                for (DPIPushsList dpiPushsList : mAdapter.getLists()) {
                    if (!dpiPushsList.getId().equals(mDPIPushList.getId())) {
                        dpiPushsList.setSubscribed(false); // Set disable all preferences pushs lists
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // The touched list is then subscribed or unsubscribed by its id, including right after
            // the reset above.
            if (isChecked)
                PushManagerFactory.getInstance().subscribeToPushsList(mDPIPushList.getId());
            else
                PushManagerFactory.getInstance().unsubscribeToPushsList(mDPIPushList.getId());

            //Track notifications settings
            Bundle arguments = new Bundle();
            // Sends the list's analytics id and 1 for on or 0 for off.
            arguments.putInt(getString(R.string.analytics__notifications__settings_name), mDPIPushList.getAnalyticsId());
            arguments.putInt(getString(R.string.analytics__notifications__settings_active), (isChecked ? 1 : 0));
            trackFirebaseEvent(getString(R.string.analytics__notifications__settings), arguments);
        }
    }
}
