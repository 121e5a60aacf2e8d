package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.eventbus.AutoLoginFinished;
import com.telritec.mobile.news.eventbus.UserInfoUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.interfaces.manager.IBridgeKiosk;
import com.telritec.mobile.news.interfaces.manager.ISSOToken;

import be.misafen.library.core.access.entity.Service;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's account for the legacy screens. The account itself lives in the app's user library,
 * which the kiosk bridge (FactoryManager.setUserManager) hands on to: this class asks it who is
 * signed in and what they may read, and keeps a copy of the rights for the legacy screens
 * (UserManager).
 */
public class SSOManager {

    private static IBridgeKiosk bridge() {
        return BridgeKioskFactory.getInstance();
    }

    public static boolean isAuthenticated(Context context) {
        return !TextUtils.isEmpty(bridge().getLoginToken(context));
    }

    public static boolean hasNewsAccess(Context context) {
        return bridge().hasNewsAccess(context);
    }

    public static boolean hasReplicaAccessV2(Context context, Service service) {
        return bridge().hasReplicaAccessV2(context, service);
    }

    /**
     * The user library checks its tokens against the server itself, so there is no server time
     * to keep here.
     */
    public static void updateServerTime(Context context) {
    }

    /**
     * Signs the user in again with the stored login, which reloads their profile and rights. The
     * callback (may be null) runs on the main thread once that attempt ends, even when the sign-in
     * fails.
     */
    public static void getProfile(Context context, IVolleyCallback callback) {
        if (callback != null) {
            EventBus.getDefault().register(new ProfileListener(context, callback));
        }
        bridge().autoLogin(context);
    }

    /**
     * Copies the user's rights from the user library into UserManager, telling the screens when
     * they changed; then runs the callback (may be null).
     */
    public static void updateServices(Context context, Bundle extras, IVolleyCallback callback) {
        boolean changed = updateService(context, SSOService.NEWS, bridge().hasNewsAccess(context));
        changed |= updateService(context, SSOService.REPLICA, bridge().hasReplicaAccess(context));
        if (changed) {
            EventBus.getDefault().post(new UserInfoUpdatedMessageEvent());
        }
        if (callback != null) {
            VolleyParams params = new VolleyParams(context, Request.Method.GET, 0, null, callback);
            if (extras != null) {
                params.setExtras(extras);
            }
            VolleyResult.sendSuccess(params, null);
        }
    }

    private static boolean updateService(Context context, SSOService service, boolean hasAccess) {
        boolean changed = UserManager.hasAccessToService(context, service) != hasAccess;
        UserManager.setHasAccessToService(context, service, hasAccess);
        return changed;
    }

    /**
     * The user library keeps the signed-in user's token valid, so the callback runs at once, on
     * the activity's main thread.
     */
    public static void ensureValidToken(final Activity activity, final ISSOToken callback, final Bundle extras) {
        activity.runOnUiThread(() -> callback.onValidToken(activity, extras));
    }

    /**
     * Asks the server (its disconnection address, with the login) to close every session of the
     * account; the listener gets the answer, success or failure, on the main thread.
     */
    public static void disconnectAllSessions(Context context, String disconnectionUrl, String login, Response.Listener<VolleyResult> listener) {
        String url = Uri.parse(disconnectionUrl).buildUpon().appendQueryParameter("login", login).build().toString();
        VolleyManager.getInstance().requestForString(new VolleyParams(context, Request.Method.GET, 0, url, listener::onResponse));
    }

    /**
     * Waits for the next sign-in attempt to end, once, and answers on the main thread.
     */
    private static class ProfileListener {

        private final Context mContext;
        private final IVolleyCallback mCallback;

        ProfileListener(Context context, IVolleyCallback callback) {
            mContext = context;
            mCallback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAutoLoginFinished(AutoLoginFinished event) {
            EventBus.getDefault().unregister(this);
            VolleyResult.sendSuccess(new VolleyParams(mContext, Request.Method.GET, 0, null, mCallback), null);
        }
    }
}
