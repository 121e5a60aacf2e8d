/*
 * Fills a developer-mode settings screen with user and device identifiers and gives each entry a
 * click action. onCreate inflates the preferences from XML, looks each one up by its
 * string-resource key and then configures it. The lookups must follow addPreferencesFromResource,
 * because findPreference only finds preferences that have already been added. A click on the login
 * id or token opens a dialog with the user's access rights, the push entries copy their value to
 * the clipboard, and the anonymous id is regenerated on click.
 */
package com.telritec.mobile.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.manager.UserManager;

public class SettingsDevModeInfoFragment extends PreferenceFragment {

    public static final String TAG = "SettingsDevModeInfoFragment";

    private Preference mPreferenceAnonymousId;
    private Preference mPreferenceLoginId;
    private Preference mPreferenceLoginToken;
    private Preference mPreferencePushToken;
    private Preference mPreferencePushIDFV;
    private Preference mPreferenceScreenResolution;

    public static SettingsDevModeInfoFragment newInstance() {
        SettingsDevModeInfoFragment fragment = new SettingsDevModeInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.fragment_settings_devmode_info);

        mPreferenceAnonymousId = findPreference(getString(R.string.pref__preference__anonymousId));
        mPreferenceLoginId = findPreference(getString(R.string.pref__preference__loginId));
        mPreferenceLoginToken = findPreference(getString(R.string.pref__preference__loginToken));
        mPreferencePushToken = findPreference(getString(R.string.pref__preference__pushToken));
        mPreferencePushIDFV = findPreference(getString(R.string.pref__preference__pushIDFV));
        mPreferenceScreenResolution = findPreference(getString(R.string.pref__preference__screenResolution));
        configurePreferenceAnonymousId();
        configurePreferenceLoginId();
        configurePreferenceLoginToken();
        configurePreferenceToken();
        configurePreferenceIDFV();
        configurePreferenceScreenResolution();
    }

    private void configurePreferenceLoginId() {
        // An empty or null login id is shown as the settings__text__noId text instead.
        String loginId = UserManager.getLoginId(getActivity());
        if (TextUtils.isEmpty(loginId)) {
            loginId = getString(R.string.settings__text__noId);
        }
        mPreferenceLoginId.setSummary(loginId);
        mPreferenceLoginId.setOnPreferenceClickListener(new OnLoginIdClickListener());
    }

    private void configurePreferenceLoginToken() {
        String loginToken = UserManager.getLoginToken(getActivity());
        if (TextUtils.isEmpty(loginToken)) {
            loginToken = getString(R.string.settings__text__noId);
        }
        mPreferenceLoginToken.setSummary(loginToken);
        // The token shares the login-id listener, so a click shows the access-rights dialog rather
        // than copying the token.
        mPreferenceLoginToken.setOnPreferenceClickListener(new OnLoginIdClickListener());
    }


    private void configurePreferenceAnonymousId() {
        // Shown as returned, with no fallback for an empty value, unlike the login entries.
        mPreferenceAnonymousId.setSummary(UserManager.getAnonymousId(getActivity()));
        mPreferenceAnonymousId.setOnPreferenceClickListener(new OnAnonymousIdClickListener());
    }

    private void configurePreferenceToken() {
        // Only a click action is set here; the text copied on click is whatever summary the
        // preference already holds.
        mPreferencePushToken.setOnPreferenceClickListener(new OnCopyValueClickListener());
    }

    private void configurePreferenceIDFV() {
        mPreferencePushIDFV.setOnPreferenceClickListener(new OnCopyValueClickListener());
    }

    private void configurePreferenceScreenResolution() {
        // The text comes from the screen_size string of the separate utils resource package.
        mPreferenceScreenResolution.setSummary(getString(com.telritec.mobile.utils.R.string.screen_size));
    }

    private class OnLoginIdClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // The two booleans fill the message's format arguments: access to the NEWS service
            // first, then access to REPLICA.
            String accessRightsMessage = getString(R.string.dialog__accessRights__message,
                    UserManager.hasAccessToService(getActivity(), SSOService.NEWS),
                    UserManager.hasAccessToService(getActivity(), SSOService.REPLICA));

            MaterialDialogHelper.showAlertDialog(getActivity(), getString(R.string.dialog__accessRights__title),
                    accessRightsMessage, null);
            // Returning true marks the click as handled.
            return true;
        }
    }

    private class OnCopyValueClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The preference title becomes the clip label and its summary becomes the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText(preference.getTitle(), preference.getSummary()));
            UserMessageHelper.showSnackBarInfo(getActivity(), R.string.message__devMode__valueCopyToClipboard);
            return true;
        }
    }

    private class OnAnonymousIdClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Resets the stored id, then reads it back so the summary shows the new value at once.
            UserManager.resetAnonymousId(getActivity());
            mPreferenceAnonymousId.setSummary(UserManager.getAnonymousId(getActivity()));
            return true;
        }
    }
}
