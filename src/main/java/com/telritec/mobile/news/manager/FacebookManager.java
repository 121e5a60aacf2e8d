/*
 * Wires a view to Facebook login. On success it fetches the user's email and gender through a
 * Graph "me" request, builds an SSOAuthentication of type FACEBOOK and passes it to the stored
 * ISocialLoginManager delegate. Cancel or error logs out. configureLoginButton must run before the
 * user clicks, and the delegate is a static field shared by every caller.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import be.misafen.library.user.entity.Social;

import com.telritec.mobile.common.util.JsonUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.SSOAuthentication;
import com.telritec.mobile.news.interfaces.manager.ISocialLoginManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;

public class FacebookManager {

    public static final String TAG = "FacebookManager";
    /**
     * Overwritten by each configureLoginButton call. The Graph callback uses whichever delegate
     * was set last.
     */
    private static ISocialLoginManager sDelegate;

    public static void initializeSdk(Application application) {
        AppEventsLogger.activateApp(application);
    }

    public static void configureLoginButton(final Activity activity, ISocialLoginManager delegate, CallbackManager callbackManager, View view) {
        FacebookManager.sDelegate = delegate;

        // Login results arrive only if the hosting activity forwards its activity results to this
        // callbackManager.
        LoginManager
                .getInstance()
                .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Stores the user's access token as the SDK client token, which getToken
                        // later returns.
                        FacebookSdk.setClientToken(loginResult.getAccessToken().getToken());
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> {
                            try {
                                // A missing or invalid field becomes null instead of failing.
                                final String email = JsonUtils.hasValidObject(jsonObject,"email") ? jsonObject.getString("email") : null;
                                final String gender = JsonUtils.hasValidObject(jsonObject,"gender") ? jsonObject.getString("gender") : null;
                                // "male" selects the Mr string, any other gender the Mme string,
                                // and no gender gives null.
                                String greetings = gender != null ? activity.getString(gender.equals("male") ? R.string.includeRegistrationForm_radioButton_mr : R.string.includeRegistrationForm_radioButton_mme) : null;

                                SSOAuthentication ssoAuthentication = new SSOAuthentication();
                                ssoAuthentication.setType(SSOAuthentication.Type.FACEBOOK);
                                ssoAuthentication.setSocialToken(FacebookManager.getToken());
                                ssoAuthentication.setEmail(email);
                                ssoAuthentication.setGreetings(greetings);
                                sDelegate.onGetSocialToken(ssoAuthentication);

                            } catch (JSONException e) {
                                // A parse error skips the delegate, so the login is never
                                // reported.
                                Log.e(TAG, "Cannot parse Facebook User Info.", e);
                            }

                        });

                        Bundle parameters = new Bundle();
                        // Limits the Graph response to the two fields read above.
                        parameters.putString("fields", "email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both run logout, which does nothing unless a non-empty
                        // token exists.
                        logout();
                    }

                    @Override
                    public void onError(FacebookException errorFacebook) {
                        logout();
                    }
                });

        // Each click starts a new login that asks for these read permissions.
        view.setOnClickListener(v -> LoginManager
                .getInstance()
                .logInWithReadPermissions(activity, Arrays.asList(
                        "email",
                        "public_profile",
                        "user_friends",
                        "user_birthday",
                        "user_location",
                        "user_likes")));
    }

    public static String getToken() {
        return FacebookSdk.getClientToken();
    }

    public static void logout() {
        // Check if facebook login is enable
        if (AppConfigurator.isSocialSignInEnabled(Social.FACEBOOK) && AccessToken.getCurrentAccessToken() != null && !TextUtils.isEmpty(AccessToken.getCurrentAccessToken().getToken())) {
            // Logout
            LoginManager.getInstance().logOut();
        }
    }
}
