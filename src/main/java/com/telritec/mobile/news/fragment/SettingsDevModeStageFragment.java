/*
 * Builds the stage-environment developer settings screen. onCreate inflates the preference XML,
 * then wires six switches. Each switch takes its initial checked state from an AppHelper query
 * and, when toggled, writes the new value through a PreferencesManager setter. Four of them (DPI,
 * Replica, SSO, Wally Tags) also show related endpoint URLs as their summary, recomputed after the
 * setter runs so that a URL derived from the stored flag shows the new value. The XML must be
 * added before any configure method runs, because each one looks up its switch by key and casts
 * it.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.webservice.urlbuilder.AbstractUrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Fragment of the application settings screen, allowing the user to configure some developer mode content for the stage environment.
 *
 */
public class SettingsDevModeStageFragment extends PreferenceFragment {

    /**
     * Unified TAG for the class, used for logs.
     */
    public static final String TAG = "SettingsDevModeStageFragment";


    /**
     * Mandatory public constructor. Never use directly : use {@link #newInstance()} instead.
     */
    public SettingsDevModeStageFragment() {
        // nothing
    }

    /**
     * Creates a new instance of the fragment. Use it instead of the constructor.
     *
     * @return A new instance of {@link SettingsDevModeStageFragment}.
     */
    public static SettingsDevModeStageFragment newInstance() {
        // The fragment carries no arguments bundle, so an instance the system recreates through
        // the public constructor ends up in the same state as one built here.
        return new SettingsDevModeStageFragment();
    }

    /********************************************************************************************************
     * LIFECYCLE
     ********************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RESOURCES
        addPreferencesFromResource(R.xml.fragment_settings_devmode_stage);

        // The configure methods share no fields, so their relative order does not matter; they
        // only depend on addPreferencesFromResource having run first.
        configureDPI();
        configureReplica();
        configureSSO();
        configureWallyTags();
        configureDFP();
        configureGoogleAdsTesting();
    }

    /********************************************************************************************************
     * CONFIGURATION
     ********************************************************************************************************/

    /**
     * Allows to configure the "DPI" preference.
     */
    private void configureDPI() {
        // findPreference returns null for an unknown key, so the XML must declare a
        // SwitchPreference under this key or the next calls fail.
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__environmentStageDPI));
        this.updateSummaryDPI(preference);
        preference.setChecked(AppHelper.isStageDPI(this.getActivity()));
        // Returning true accepts the change so the switch flips its own checked state; the flag
        // the app reads is stored separately by the PreferencesManager setter.
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            // For a SwitchPreference the new value arrives as a Boolean, so the unboxing cast
            // holds.
            PreferencesManager.setPrefDeveloperModeStageDPIEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            // This runs after the setter, so getBaseUrl is evaluated against the flag just stored.
            SettingsDevModeStageFragment.this.updateSummaryDPI(changedPreference);
            return true;
        });
    }

    private void updateSummaryDPI(final Preference preference) {
        try {
            // Percent escapes in the URL are decoded for display, so for example %2F shows as a
            // slash. UTF-8 is a charset every Java platform must support, so the catch branch is
            // not expected to be reached.
            preference.setSummary(URLDecoder.decode(AbstractUrlBuilder.getBaseUrl(this.getActivity()), "UTF-8"));
        } catch (final UnsupportedEncodingException exception) {
            ExceptionHelper.handleException(SettingsDevModeStageFragment.TAG, exception, true);
        }
    }

    /**
     * Allows to configure the "Replica" preference.
     */
    private void configureReplica() {
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__environmentStageReplica));
        this.updateSummaryReplica(preference);
        preference.setChecked(AppHelper.isStageReplica(this.getActivity()));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            // Same toggle pattern as DPI, but the value goes through the Replica config setter,
            // and the summary is recomputed afterwards.
            PreferencesManager.setPrefConfigStageReplicaEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            SettingsDevModeStageFragment.this.updateSummaryReplica(changedPreference);
            return true;
        });
    }

    private void updateSummaryReplica(final Preference preference) {
        try {
            // The Replica summary comes from AppConfigurator with the activity as context, and is
            // decoded the same way as the DPI summary.
            preference.setSummary(URLDecoder.decode(AppConfigurator.getServicesReplicaUrl(this.getActivity()), "UTF-8"));
        } catch (final UnsupportedEncodingException exception) {
            ExceptionHelper.handleException(SettingsDevModeStageFragment.TAG, exception, true);
        }
    }

    /**
     * Allows to configure the "SSO" preference.
     */
    private void configureSSO() {
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__environmentStageSSO));
        this.updateSummarySSO(preference);
        preference.setChecked(AppHelper.isStageSSO(this.getActivity()));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            // Toggling stores the SSO flag and then rebuilds the three-line summary.
            PreferencesManager.setPrefDeveloperModeStageSSOEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            SettingsDevModeStageFragment.this.updateSummarySSO(changedPreference);
            return true;
        });
    }

    private void updateSummarySSO(final Preference preference) {
        // Unlike the other summaries, these three URLs are joined with newlines and shown without
        // URL decoding; none of the three getters takes a context.
        preference.setSummary(String.format("%s\n%s\n%s", AppConfigurator.getServicesSSOUrl(), AppConfigurator.getServicesSSOLoginManagerUrl(), AppConfigurator.getServicesSSOProfileManagerUrl()));
    }

    /**
     * Allows to configure the "Wally Tags" preference.
     */
    private void configureWallyTags() {
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__environmentStageWallyTags));
        this.updateSummaryWallyTags(preference);
        preference.setChecked(AppHelper.isStageWallytags(this.getActivity()));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            // Stores the Wally Tags flag, then refreshes the summary from getWallyTagsBaseUrl.
            PreferencesManager.setPrefDeveloperModeStageWallyTagsEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            SettingsDevModeStageFragment.this.updateSummaryWallyTags(changedPreference);
            return true;
        });
    }

    /**
     * Updates the summary of the "Wally Tags" preference.
     *
     * @param parWallyTagsPreference The preference to update.
     */
    private void updateSummaryWallyTags(final Preference parWallyTagsPreference) {
        try {
            parWallyTagsPreference.setSummary(URLDecoder.decode(AppConfigurator.getWallyTagsBaseUrl(), "UTF-8"));
        } catch (final UnsupportedEncodingException exception) {
            ExceptionHelper.handleException(SettingsDevModeStageFragment.TAG, exception, true);
        }
        // This line runs after the try/catch in every case, so the summary finally shown is the
        // value returned by getWallyTagsBaseUrl as is, replacing the decoded text set above.
        parWallyTagsPreference.setSummary(AppConfigurator.getWallyTagsBaseUrl());
    }

    /**
     * Allows to configure the "DFP" preference.
     */
    private void configureDFP() {
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__environmentStageDFP));
        // DFP has no summary; only the checked state is kept in step with AppHelper.isStageDFP.
        preference.setChecked(AppHelper.isStageDFP(this.getActivity()));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            PreferencesManager.setPrefDeveloperModeStageDFPEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            return true;
        });
    }

    /**
     * Allows to configure the "Google ads testing" preference.
     */
    private void configureGoogleAdsTesting() {
        final SwitchPreference preference = (SwitchPreference) this.findPreference(this.getString(R.string.pref__preference__googleAdsTesting));
        // The initial state comes from isGoogleAdsTestingEnabled, while toggles are written
        // through the stage developer-mode setter; no summary is shown.
        preference.setChecked(AppHelper.isGoogleAdsTestingEnabled(this.getActivity()));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            PreferencesManager.setPrefDeveloperModeStageGoogleAdsTestingEnabled(SettingsDevModeStageFragment.this.getActivity(), (boolean) newValue);
            return true;
        });
    }
}
