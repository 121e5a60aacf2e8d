/*
 * Lets the user find cities either by typing a name or by using the device location, lists the
 * matches, and opens a city screen when one is tapped. Text edits and the search key store the
 * query in mSearch and call loadCitiesForSearch, while the location button checks or requests
 * location permissions and calls loadCitiesForLocation. Both paths restart a loader whose callback
 * builds a CitiesLoaderAsync, which queries DataProvider off the main thread and hands the list to
 * CitiesAdapter. A ViewFlipper switches between instructions, loading, list and no-result views as
 * these steps run, and mLoadForLocation records which kind of load to repeat when the network
 * returns.
 */
package com.telritec.vdn.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telritec.mobile.common.async.AbstractAsyncTaskLoader;
import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.common.manager.LocatorManager;
import com.telritec.mobile.common.util.KeyboardUtils;
import com.telritec.mobile.news.activity.AbstractMenuActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.fr.webservice.DataProvider;
import com.telritec.mobile.news.manager.menu.TabBarManager;
import com.telritec.mobile.news.vdn.R;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CitySearchActivity extends AbstractMenuActivity {
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    /**
     * Child indices passed to setDisplayedChild, so they depend on the order of the ViewFlipper's
     * children in activity_city_search.
     */
    private static final int VIEW_FLIPPER__LIST = 0;
    private static final int VIEW_FLIPPER__INSTRUCTIONS = 1;
    private static final int VIEW_FLIPPER__NO_RESULT = 2;
    private static final int VIEW_FLIPPER__LOADING = 3;

    /**
     * Ties the permission dialog started in OnGeolocationClickListener to its branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE__GEOLOCATION = 1;

    private CitiesAdapter mCitiesAdapter;
    private EditText mEditText;
    private ViewFlipper mViewFlipper;
    /**
     * Last query read from the edit text; loadCitiesForSearch does nothing while it is null or
     * empty.
     */
    private String mSearch;
    /**
     * Set when a load of either kind is attempted, even if the network then turns out to be down,
     * so onNetworkAvailable retries the same kind of load.
     */
    private boolean mLoadForLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMainView(R.layout.activity_city_search);

        ListView listView = (ListView) findViewById(R.id.listView);
        mEditText = (EditText) findViewById(R.id.editText);
        mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        AppCompatImageView imageButton = (AppCompatImageView) findViewById(R.id.imageButton);

        mCitiesAdapter = new CitiesAdapter();

        // Starts on the instructions view; nothing loads until the user types, presses search or
        // taps the location button.
        mViewFlipper.setDisplayedChild(VIEW_FLIPPER__INSTRUCTIONS);

        drawToolbar(false, true, getString(R.string.activityTitle_citySearchActivity));

        listView.setAdapter(mCitiesAdapter);
        listView.setOnItemClickListener(new OnCityClickListener());
        mEditText.addTextChangedListener(new OnSearchTextChangedListener());
        mEditText.setOnEditorActionListener(new OnSearchEditorActionListener());
        imageButton.setOnClickListener(new OnGeolocationClickListener());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the location listener whenever the screen stops.
        LocatorManager.unregisterLocationListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE__GEOLOCATION:
                // Both fine and coarse location must come back granted, in the order they were
                // requested; an empty result array, as when the dialog is dismissed, or any denial
                // shows the permission-required message instead.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loadCitiesForLocation();
                }
                else {
                    showUserError(R.string.message__geolocation__permission_required);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    protected boolean hasMenuDrawer() {
        return true;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.CITY_SEARCH;
    }

    @Override
    protected boolean hasKioskMenuItem() {
        return false;
    }

    @Override
    protected boolean hasTabBar() {
        return TabBarManager.getInstance().isTabBarEnabled(this);
    }

    @Override
    protected void onNetworkAvailable() {
        // Retries the kind of load last attempted, as tracked by mLoadForLocation; each loader
        // method still returns early on a missing location or an empty query.
        if (mLoadForLocation) {
            loadCitiesForLocation();
        }
        else {
            loadCitiesForSearch();
        }
    }

    @Override
    protected void onPrepare() {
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

    private void loadCitiesForLocation() {
        // When no location is available yet, nothing happens: the flag is left unchanged and no
        // message or view change follows.
        if (LocatorManager.getLocation(this) != null) {
            mLoadForLocation = true;
            if (isNetworkConnection()) {
                // Uses a loader id distinct from the text search, and restartLoader discards any
                // earlier load under the same id, so only the newest location request delivers
                // results.
                getSupportLoaderManager().restartLoader(124, null, new CitiesLoaderCallback(getApplicationContext(), LocatorManager.getLocation(this)));
            }
            else {
                displayNetworkErrorView();
            }
        }
    }

    /**
     * Load cities
     */
    public void loadCitiesForSearch() {
        // An empty or null query is ignored, leaving whichever view was showing, such as the
        // instructions after clearView.
        if (!TextUtils.isEmpty(mSearch)) {
            mLoadForLocation = false;
            if (isNetworkConnection()) {
                // Each call restarts the same loader id, so when "Pa" becomes "Par" the pending
                // "Pa" load is replaced and only the "Par" result reaches onLoadFinished.
                getSupportLoaderManager().restartLoader(123, null, new CitiesLoaderCallback(this, mSearch));
            }
            else {
                displayNetworkErrorView();
            }
        }
    }

    private static class ViewHolder {
        private TextView textViewTitle;
    }

    /**
     * Runs the city query on a background thread for the loader framework; each instance holds
     * either a search term or a location, depending on which constructor built it.
     */
    private static class CitiesLoaderAsync extends AbstractAsyncTaskLoader<List<DPISection>> {
        private String mSearch;
        private Location mLocation;

        CitiesLoaderAsync(Context context, String search) {
            super(context);
            mSearch = search;
        }

        CitiesLoaderAsync(Context context, Location location) {
            super(context);
            mLocation = location;
        }

        @Override
        public List<DPISection> loadInBackground() {
            // A non-null location wins; otherwise the stored term is sent, so an instance built
            // from a term always does a text search.
            return mLocation != null ? DataProvider.getCitiesForLocation(getContext(), mLocation.getLatitude(), mLocation.getLongitude()) : DataProvider.getCitiesForSearchTerm(getContext(), mSearch);
        }
    }

    /**
     * Links LoaderManager to the views: it shows the loading view when a loader is created and
     * picks the result view when data arrives, reaching the activity's flipper and adapter
     * directly as an inner class.
     */
    private class CitiesLoaderCallback implements LoaderManager.LoaderCallbacks<List<DPISection>> {
        private Context mContext;
        private String mSearch;
        private Location mLocation;

        CitiesLoaderCallback(Context context, String search) {
            mContext = context;
            mSearch = search;
        }

        CitiesLoaderCallback(Context context, Location location) {
            mContext = context;
            mLocation = location;
        }

        @Override
        public Loader<List<DPISection>> onCreateLoader(int id, Bundle args) {
            // Runs when restartLoader creates the loader, so the loading view appears before the
            // background query starts.
            mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LOADING);

            if (mLocation != null) {
                return new CitiesLoaderAsync(mContext, mLocation);
            }
            else {
                return new CitiesLoaderAsync(mContext, mSearch);
            }
        }

        @Override
        public void onLoadFinished(Loader<List<DPISection>> loader, List<DPISection> sections) {
            // A null or empty list shows the no-result view and leaves the adapter's data
            // untouched.
            if (CollectionUtils.isNotEmpty(sections)) {
                mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LIST);
                mCitiesAdapter.setSections(sections);
            }
            else {
                mViewFlipper.setDisplayedChild(VIEW_FLIPPER__NO_RESULT);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<DPISection>> loader) {
        }
    }

    /**
     * Backs the ListView with the latest city list; mSections stays null until the first non-empty
     * result, and the accessors treat null as an empty list, with getCount returning 0.
     */
    private class CitiesAdapter extends BaseAdapter {
        private List<DPISection> mSections;

        /**
         * Set sections
         */
        void setSections(List<DPISection> sections) {
            // Keeps the caller's list itself, so clearView later empties that same list object.
            mSections = sections;
            notifyDataSetChanged();

            mViewFlipper.setDisplayedChild(VIEW_FLIPPER__LIST);
        }

        /**
         * Clear view
         */
        void clearView() {
            // Does nothing before any list has been set.
            if (mSections != null) {
                mSections.clear();
                notifyDataSetChanged();

                mViewFlipper.setDisplayedChild(VIEW_FLIPPER__INSTRUCTIONS);
            }
        }

        @Override
        public int getCount() {
            return mSections != null ? mSections.size() : 0;
        }

        @Override
        public DPISection getItem(int position) {
            return mSections != null ? mSections.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the section's hashCode widened to long, and are 0 while there is no
            // list.
            return mSections != null ? mSections.get(position).hashCode() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DPISection section = getItem(position);
            ViewHolder viewHolder;

            // View-holder reuse: a new row is inflated and its TextView looked up once, then
            // recycled rows fetch the holder from the tag.
            if (convertView == null) {
                convertView = APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_simple_text, parent);

                viewHolder = new ViewHolder();
                viewHolder.textViewTitle = (TextView) convertView.findViewById(R.id.textView);

                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Titles are parsed as HTML, so markup or entities render as styled text; an empty
            // title leaves the text view as it was.
            if (!TextUtils.isEmpty(section.getTitle())) {
                viewHolder.textViewTitle.setText(APIUpgradeHelper.fromHtml(section.getTitle()));
            }

            viewHolder.textViewTitle.setTag(section);

            return convertView;
        }
    }

    private class OnCityClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DPISection section = mCitiesAdapter.getItem(position);

            // Opens CityActivity with the tapped section as a Parcelable and its title under a
            // separate extra key.
            Intent intent = new Intent(CitySearchActivity.this, CityActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra.section", section);
            bundle.putString("extra.city_title", section.getTitle());

            intent.putExtras(bundle);

            startActivity(intent, CityActivity.NAVIGATION_TYPE);
        }
    }

    private class OnSearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Only the keyboard search action is handled and consumed; returning false for other
            // actions leaves them to the default editor behaviour.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                mSearch = mEditText.getText().toString();
                KeyboardUtils.hideKeyboard(CitySearchActivity.this);
                loadCitiesForSearch();
                return true;
            }
            return false;
        }
    }

    private class OnSearchTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before each edit, so old results disappear and the instructions view returns as
            // soon as the text starts changing.
            mCitiesAdapter.clearView();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed slice, so every keystroke, deletions
            // included, starts a new search; clearing the field leaves an empty query, which
            // loadCitiesForSearch ignores.
            mSearch = mEditText.getText().toString();
            loadCitiesForSearch();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class OnGeolocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Loads straight away only when fine and coarse location are both already granted;
            // otherwise both are requested together and the answer arrives in
            // onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                loadCitiesForLocation();
            }
            else {
                ActivityCompat.requestPermissions(CitySearchActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE__GEOLOCATION);
            }
        }
    }
}
