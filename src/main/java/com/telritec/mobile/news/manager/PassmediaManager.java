/*
 * Keeps the social login delegate from the latest configureLoginButton call in a static field,
 * replacing any earlier one.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.view.View;

import com.telritec.mobile.news.interfaces.manager.ISocialLoginManager;

public class PassmediaManager {

    public static final String TAG = "PassmediaManager";
    private static ISocialLoginManager sDelegate;

    public static void configureLoginButton(Activity activity, ISocialLoginManager delegate, View view) {
        sDelegate = delegate;
    }

}
