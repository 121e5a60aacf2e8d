/*
 * Routes a link to the right handler. An empty link shows an error snackbar, a link containing a
 * configured external-services entry goes to a system ACTION_VIEW intent, a mailto link becomes an
 * email share, and any other link opens in the browser. The three-argument redirect first diverts
 * http(s) links to the in-app web view when asked.
 */
package com.telritec.mobile.news.helper.communication;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;

import com.telritec.mobile.common.helper.SharingIntentHelper;
import com.telritec.mobile.common.helper.android.IntentHelper;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;

public class UriHelper {

    /**
     * Same as {@link #redirect(Activity, String)}, a web address opening in the app (a web view
     * screen) when inApp.
     */
    public static void redirect(Activity activity, String uri, boolean inApp) {
        // startsWith("http") admits both http and https; external-service links stay out of the
        // web view and fall through to the two-argument redirect.
        if (inApp && !TextUtils.isEmpty(uri) && uri.startsWith("http")
                && !StringUtils.containsFromArrayList(uri, AppConfigurator.getServicesDiverseExternalServices(activity))) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("extra.url", uri);
            activity.startActivity(intent);
        } else {
            redirect(activity, uri);
        }
    }

    public static void redirect(Activity activity, String uri) {
        if (TextUtils.isEmpty(uri)) {
            UserMessageHelper.showSnackBarError(activity, activity.getString(R.string.message__link__error));

        } else {
            if (StringUtils.containsFromArrayList(uri, AppConfigurator.getServicesDiverseExternalServices(activity))) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                activity.startActivity(i);
            } else if (uri.startsWith("mailto:")) {
                // getTo() yields the whole To field, so several comma-separated recipients still
                // travel as a single array entry.
                MailTo mailTo = MailTo.parse(uri);
                SharingIntentHelper.shareEmail(activity, new String[] { mailTo.getTo() }, mailTo.getSubject(),
                                               mailTo.getBody());
            } else {
                IntentHelper.openURLInBrowser(activity, uri);
            }
        }
    }
}
