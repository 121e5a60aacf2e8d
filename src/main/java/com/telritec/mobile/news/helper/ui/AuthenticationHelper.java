package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.util.KeyboardUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.SSOAuthentication;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;
import com.telritec.mobile.news.fragment.LimitedConnectionMainFragment;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.IAuthenticationHelper;
import com.telritec.mobile.news.interfaces.manager.ISSOLogin;
import com.telritec.mobile.news.manager.FacebookManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Authentication helper class
 *
 */
public class AuthenticationHelper {

    // The tag of this class
    public static String TAG = "AuthenticationHelper";

    // email of the last credentials login, used in the message shown when too many connections are open
    private static String mEmail = null;

    /**
     * Start authentication with an email address
     * @param activity Context
     * @param login Interface used by the model to give information to the controller.
     * @param authentication data used for authentication
     */
    public static void startLoginWithCredentials(Activity activity, ISSOLogin login, IAuthenticationHelper authenticationHelper, SSOAuthentication authentication) {

        // we collect and record username to use in error message in the case of login limitation
        mEmail = authentication.getEmail();

        // When there is no network connection nothing happens: no request, no progress view and no
        // callback to login.
        if (AppHelper.isNetworkConnection(activity)) {
            // Both the email and the password must be non-empty, otherwise the login is silently
            // skipped. mEmail has already been stored at this point either way.
            if (!mEmail.isEmpty() && !authentication.getPassword().isEmpty()) {
                // start authentication
                SSOManager.loginWithCredentials(activity, authentication, false, login);
                // show progress bar
                authenticationHelper.showProgress(R.string.progressBar__authentication__login);
            }
        }
    }

    /**
     * Start authentication with an social account
     * @param appContext Context
     * @param authLogin login Interface used by the model to give information to the controller.
     * @param authenticationHelper Helper used by this class to help with progress bar and such
     * @param authentication data used for authentication
     * @param json Login response, or null to authenticate against the server
     */
    public static void startLoginWithSocialAccount(Context appContext, ISSOLogin authLogin, IAuthenticationHelper authenticationHelper, SSOAuthentication authentication, JSONObject json) {
        // The progress view is shown before either branch and hidden again as soon as the call
        // returns. The login result reaches authLogin separately.
        authenticationHelper.showProgress(R.string.progressBar__authentication__login);

        if (json == null) {
            // authenticate the user against the app authentication server
            SSOManager.loginWithSocial(appContext, authentication, authLogin);
        } else {
            // A non-null json is treated as the login response, so no server request is made and
            // the success path runs directly.
            SSOManager.onLoginSuccess(appContext,authentication,json,authLogin);
        }

        authenticationHelper.hideProgress();
    }

    /**
     * Called after the input of values for authentication (email, facebook).
     * hide progress view and handle the login result
     * @param activity context
     * @param fragment Authentication helper interface used as interface between this class and the authentication fragment
     * @param result data returned by the login request
     * @param fm Fragment manager
     */
    public static void onLoginCallback(final Activity activity, IAuthenticationHelper fragment, VolleyResult result, FragmentManager fm) {
        // hide progress view
        fragment.hideProgress();

        // Statuses other than SUCCESS and WEBSERVICE_ERROR only hide the progress view.
        switch (result.getStatus()) {
            case SUCCESS:
                // login success: track analytics
                AnalyticsFactory.getInstance().trackFirebaseEvent(activity, activity.getString(R.string.analytics__sso__event__loginSuccess), null);
                //Update the User Properties
                AnalyticsFactory.getInstance().updateUserProperties(activity);

                // hide keyboard
                KeyboardUtils.hideKeyboard(activity);
                // force refresh of the replica cache
                ReplicaManager.setForceRefreshCache();
                // notify login success
                ((IAuthenticationHelper)fragment).onLoginSuccess();
                break;
            case WEBSERVICE_ERROR:
                // Only 403, 404 and 429 are handled. Any other HTTP code leaves the state
                // unchanged.
                switch (result.getHTTPRequestCode()) {
                    case 403:
                    case 404:
                        // On 403 or 404 only the Facebook session is closed, and no message is
                        // shown.
                        FacebookManager.logout();
                        break;
                    case 429:
                        // Too many connections
                        try {
                            // The cast expects the error payload to be a JSONObject. Any other
                            // type throws ClassCastException, which is caught below, and no dialog
                            // is shown.
                            JSONObject jsonObject = ((JSONObject) result.getError());
                            if (jsonObject != null) {

                                // getString throws JSONException when either key is absent, so
                                // both keys must be present for the dialog to appear.
                                String textTooManyConnexion = jsonObject.getString("textTooManyConnexion");
                                String urlSendEmail = jsonObject.getString("urlSendEmail");

                                // check that at least one information is filled
                                if (StringUtils.isNotEmpty(textTooManyConnexion) ||
                                        StringUtils.isNotEmpty(urlSendEmail) ||
                                        StringUtils.isNotEmpty(mEmail)) {

                                    // disconnect
                                    SSOManager.logout(activity, null);

                                    // display the limited connection dialog with information
                                    LimitedConnectionMainFragment limitedConnectionMainFragment = LimitedConnectionMainFragment.newInstance();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra.login", mEmail);
                                    bundle.putString("extra.url_mail", urlSendEmail);
                                    bundle.putString("extra.message", textTooManyConnexion);

                                    limitedConnectionMainFragment.setArguments(bundle);
                                    // The class TAG is used as the fragment tag.
                                    limitedConnectionMainFragment.show(fm, TAG);

                                }
                            }
                        } catch (Exception e){
                            ExceptionHelper.handleException(TAG, e, true);
                        }
                        break;
                }
        }
    }

}
