/*
 * Builds share intents. Mail goes through a chooser that is limited to mail apps, or to apps that
 * accept a message with an attachment. Facebook, Twitter and WhatsApp shares target one installed
 * app by its package name. All of them share one private path that sends plain text and reports a
 * missing app with a toast instead of crashing.
 */
package com.telritec.mobile.common.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telritec.mobile.utils.R;

/**
 * Shares a text or a link through the apps of the device.
 */
public class SharingIntentHelper {

    /**
     * These package names pin the intent to one app through setPackage. If a name does not match
     * an installed app, the share fails with the toast.
     */
    private static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    private static final String PACKAGE_TWITTER = "com.twitter.android";
    private static final String PACKAGE_WHATSAPP = "com.whatsapp";

    /**
     * Opens the mail apps with the message filled in; recipients may be null.
     */
    public static void shareEmail(Activity activity, String[] recipients, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: address keeps the chooser to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (recipients != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.sharingIntentHelper_popupTitle_email)));
    }

    /**
     * Same, with a file (a picture or a video of the device) attached; without one, as above.
     */
    public static void shareEmail(Activity activity, String[] recipients, String subject, String body, Uri attachment) {
        // With no attachment, this falls back to the mailto form, which lists only mail apps.
        if (attachment == null) {
            shareEmail(activity, recipients, subject, body);
            return;
        }
        // ACTION_SENDTO cannot carry a stream, so the attachment form uses ACTION_SEND. The
        // message/rfc822 type steers the chooser towards mail apps.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        if (recipients != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_STREAM, attachment);
        // This lets the chosen app read the attachment's content address, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.sharingIntentHelper_popupTitle_email)));
    }

    /**
     * The URL travels as plain EXTRA_TEXT, the same as the text shares.
     */
    public static void shareFacebook(Activity activity, String url) {
        shareWithApp(activity, PACKAGE_FACEBOOK, url);
    }

    public static void shareTwitter(Activity activity, String text) {
        shareWithApp(activity, PACKAGE_TWITTER, text);
    }

    public static void shareWhatsApp(Activity activity, String text) {
        shareWithApp(activity, PACKAGE_WHATSAPP, text);
    }

    /**
     * Sends the text to one app; when the app is not installed the user is told so.
     */
    private static void shareWithApp(Activity activity, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With a package set, Android does not offer a chooser. The intent resolves to that app or
        // throws ActivityNotFoundException.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.message__sharing__appNotInstalled, Toast.LENGTH_LONG).show();
        }
    }
}
