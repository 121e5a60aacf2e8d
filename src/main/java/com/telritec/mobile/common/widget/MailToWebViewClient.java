/*
 * Makes mailto: links in a web view open the share flow for an email through SharingIntentHelper,
 * with the link's recipient, subject and body, while other URLs load as usual.
 */
package com.telritec.mobile.common.widget;

import android.app.Activity;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telritec.mobile.common.helper.SharingIntentHelper;

/**
 * A web view client that opens mailto: links in the mail apps instead of the web view.
 */
public class MailToWebViewClient extends WebViewClient {

    protected final Activity mActivity;

    public MailToWebViewClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (MailTo.isMailTo(url)) {
            MailTo mailTo = MailTo.parse(url);
            // The whole To part of the link, which may hold several addresses separated by commas,
            // goes in as a single array element.
            SharingIntentHelper.shareEmail(mActivity, new String[]{mailTo.getTo()}, mailTo.getSubject(), mailTo.getBody());
            // Returning true stops the web view from loading the link itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
