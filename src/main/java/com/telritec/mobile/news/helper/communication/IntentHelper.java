/*
 * Builds and starts the intents for two settings actions. The first opens the account management
 * page in an in-app web view once the single sign-on token has been checked. The second composes a
 * support e-mail pre-filled with app, device and account details. Both methods are static and keep
 * no state. The first hands control to SSOManager, which calls back with the activity to launch
 * from; the second formats one string resource and passes it to SharingIntentHelper.
 */
package com.telritec.mobile.news.helper.communication;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.SharingIntentHelper;
import com.telritec.mobile.common.helper.android.AndroidSystemHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.UserManager;

import org.apache.commons.lang3.StringUtils;

public class IntentHelper {
    /**
     * Display manage account.
     *
     * @param activity the activity
     */
    public static void displayManageAccount(Activity activity) {

        // The lambda runs only when SSOManager calls it back. It launches from the activity handed
        // to the callback, which must be an AbstractBaseActivity because the launch casts it to
        // use the two-argument startActivity.
        SSOManager.ensureValidToken(activity, (activityCallBack, extra) -> {

            Log.i("telritec", "extra : " + String.valueOf(extra));

            final Intent intent = new Intent(activityCallBack, WebViewActivity.class);

            final Bundle b = new Bundle();
            b.putString("extra.url", AppConfigurator.getServicesAccountManageAccountUrl(activityCallBack));
            // valueOf(PUSH.name()) resolves back to PUSH, so the stored int is PUSH's ordinal; the
            // reader must map it back using the same enum order.
            b.putInt("extra.navigation_activity_type", NavigationActivityType.valueOf(NavigationActivityType.PUSH.name()).ordinal());
            b.putBoolean("extra.has_sso_cookie", true);
            intent.putExtras(b);
            ((AbstractBaseActivity) activityCallBack).startActivity(intent, NavigationActivityType.PUSH);

        }, null);
    }

    /**
     * Share feedback by email.
     *
     * @param activity the activity
     * @param pInfo    the package info
     */
    public static void shareFeedbackByEmail(Activity activity, PackageInfo pInfo) {

        final StringBuilder body = new StringBuilder();

        // The format arguments are positional and must match the placeholders in
        // settings__support__content in this order: app label, version, OS release, device,
        // anonymous id, available memory, memory size, country, login id, then three yes/no access
        // flags. A null value becomes N/A, except the label, which becomes an empty string. The
        // version and device strings never fall back, since String.format and concatenation never
        // return null; for example a null model still yields "brand null".
        body.append(activity.getString(R.string.settings__support__content, StringUtils.defaultString(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(), ""),
                StringUtils.defaultString(String.format("%s (%s)", pInfo.versionName, pInfo.versionCode), "N/A"),
                StringUtils.defaultString(Build.VERSION.RELEASE, "N/A"),
                StringUtils.defaultString(Build.BRAND + " " + Build.MODEL, "N/A"),
                StringUtils.defaultString(UserManager.getAnonymousId(activity), "N/A"),
                StringUtils.defaultString(AndroidSystemHelper.getAvailableMemory(), "N/A"),
                StringUtils.defaultString(AndroidSystemHelper.getMemorySizeHumanized(activity), "N/A"),
                StringUtils.defaultString(activity.getResources().getConfiguration().locale.getDisplayCountry(), "N/A"),
                StringUtils.defaultString(UserManager.getLoginId(activity), "N/A"),
                StringUtils.defaultString(activity.getString(UserManager.hasAccessToService(activity, SSOService.NEWS) ? R.string.yes : R.string.no), "N/A"),
                StringUtils.defaultString(activity.getString(UserManager.hasAccessToService(activity, SSOService.REPLICA) ? R.string.yes : R.string.no), "N/A"),
                StringUtils.defaultString(activity.getString(SSOManager.hasNewsAccess(activity) ? R.string.yes : R.string.no), "N/A")));

        // Sends to the single support address from AppConfigurator, with a subject formatted from
        // the app name.
        SharingIntentHelper.shareEmail(activity, new String[]{AppConfigurator.getReferencesContactSupport(activity)},
                activity.getString(R.string.settings__support__title, activity.getString(R.string.app_name)), body.toString());
    }
}
