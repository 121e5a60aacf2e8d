/*
 * Opens a URL in whatever app handles ACTION_VIEW for it.
 */
package com.telritec.mobile.common.helper.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the app.
 */
public class IntentHelper {

    public static void openURLInBrowser(Activity activity, String url) {
        // Throws ActivityNotFoundException when no installed app can view the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
