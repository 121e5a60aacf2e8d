package com.telritec.mobile.news.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;

/**
 * Fragment of the application settings screen, allowing the user to manage what is stored on the Device.
 *
 */
public class SettingsStorageFragment extends PreferenceFragment {

    /**
     * Unified TAG for the class, used for logs.
     */
    public static final String TAG = "SettingsStorageFragment";

    /**
     * Preference of the category allowing the user to empty some content on the Device.
     */
    private PreferenceCategory mPreferenceCategoryCleaning;

    /**
     * Preference allowing the user to delete all the Newspapers on the Device.
     */
    private Preference mPreferenceDeleteAllNewspapers;

    /**
     * Progress dialog of the fragment.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Mandatory public constructor. Never use directly : use {@link #newInstance()} instead.
     */
    public SettingsStorageFragment() {
        // nothing
    }

    /**
     * Creates a new instance of the fragment. Use it instead of the constructor.
     *
     * @return A new instance of {@link SettingsStorageFragment}.
     */
    public static SettingsStorageFragment newInstance() {
        return new SettingsStorageFragment();
    }

    /********************************************************************************************************
     * LIFECYCLE
     ********************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RESOURCES
        addPreferencesFromResource(R.xml.fragment_settings_storage);

        // COMPONENTS
        this.mPreferenceCategoryCleaning = (PreferenceCategory) this.findPreference(this.getString(R.string.pref__category__cleaning));
        // The delete preference is looked up inside the cleaning category, so in the XML it must
        // be declared as a child of that category.
        this.mPreferenceDeleteAllNewspapers = this.mPreferenceCategoryCleaning.findPreference(this.getString(R.string.pref__preference__deleteAllNewspapers));

        configurePreferenceDeleteAllNewspapers();
    }

    /********************************************************************************************************
     * CONFIGURATION
     ********************************************************************************************************/

    // PREFERENCE DELETE ALL NEWSPAPERS

    private void configurePreferenceDeleteAllNewspapers() {
        // The count is read once, when the fragment is created. When it is zero, the whole
        // category is disabled and no click listener is attached. The category is not re-enabled
        // or disabled again after a deletion while this fragment lives.
        if (DBNewspapersManager.count(DBNewspapersManager.DB.PURCHASES_LIGHT_VERSION) == 0) {
            // if there is no newspaper available on the Device for the moment
            // => disable the category
            this.mPreferenceCategoryCleaning.setEnabled(false);
        } else {
            // else
            // => configure the listener of the preference
            this.mPreferenceDeleteAllNewspapers.setOnPreferenceClickListener(new OnEmptyNewspapersClickListener());
        }
    }

    /**
     * {@link android.preference.Preference.OnPreferenceClickListener} implementation to trigger the delete of the Newspapers.
     */
    private class OnEmptyNewspapersClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(final Preference preference) {
            // Deletion starts only from the positive button of the confirmation dialog.
            MaterialDialogHelper.showAcceptDialog(SettingsStorageFragment.this.getActivity(), SettingsStorageFragment.this.getString(R.string.dialog__emptyNewspapers__title),
                    SettingsStorageFragment.this.getString(R.string.dialog__emptyNewspapers__message), SettingsStorageFragment.this.getString(com.telritec.mobile.utils.R.string.yes), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog inMaterialDialog, DialogAction inDialogAction) {
                            // A fresh task is created per confirmation, because an AsyncTask
                            // instance can only be executed once.
                            new DeleteNewspapersAsyncTask().execute();
                        }
                    }, null);
            return true;
        }

    }

    /**
     * AsyncTask delete the Newspapers.
     */
    private class DeleteNewspapersAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // show the message
            SettingsStorageFragment.this.mProgressDialog = ProgressDialog.show(SettingsStorageFragment.this.getActivity(), "",
                    SettingsStorageFragment.this.getString(R.string.progressBar__settings__deleteNewspapers), true);
        }

        @Override
        protected Void doInBackground(Void... parParams) {
            // Runs on a worker thread, so it must not touch any view.
            ReplicaFilesHelper.purgeAllNewspapers(SettingsStorageFragment.this.getActivity());

            return null;
        }

        @Override
        protected void onPostExecute(final Void inoIgnored) {
            super.onPostExecute(inoIgnored);

            // hide the message
            SettingsStorageFragment.this.mProgressDialog.hide();
        }

    }

}
