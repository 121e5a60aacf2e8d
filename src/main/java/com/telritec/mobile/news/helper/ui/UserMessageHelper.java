package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.Toast;

import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.news.R;

/**
 * HelperBase to display message to the user.
 */
public class UserMessageHelper {

    private static final int sNoNetworkResId = R.string.abstractSection__no_connection;
    private static final int sUnknownErrorResId = R.string.message__error__unknown;

    /**
     * Show a message to the user inside a Toast
     * @param context the context
     * @param stringResId the id of the string
     */
    public static void showToastUserInfo(final Context context, final int stringResId) {
        // Throws if stringResId is not a valid string resource.
        showToastUserInfo(context, context.getString(stringResId));
    }

    /**
     * Show a message to the user inside a Toast.
     * @param context the context
     * @param string the message
     */
    public static void showToastUserInfo(final Context context, final String string) {
        final Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
        toast.show();
    }
    /**
     * Show a toast for no internet connection
     * @param context the context
     */
    public static void showToastNetworkError(final Context context) {
        // Uses the same long Toast as showToastUserInfo.
        UserMessageHelper.showToastUserInfo(context, context.getString(sNoNetworkResId));
    }

    /**
     * Show a message to the user inside a Toast
     * @param context the context
     * @param stringResId the id of the string
     */
    public static void showSnackBarInfo(final Context context, final int stringResId) {
        showSnackBarInfo(context, context.getString(stringResId));
    }

    /**
     *  Show a message to the user inside a Toast
     * @param context the context
     * @param string the message
     */
    public static void showSnackBarInfo(final Context context, final String string) {
        // Despite the name, this shows a long Toast, not a Snackbar.
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    /**
     * Show a toast to the user for a long error message.
     * @param context the context
     * @param string the error message
     */
    public static void showSnackBarError(final Context context, final String string) {
        // Same long Toast as the info variant, with no error styling.
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    /**
     * Show a progress view.
     * @param activity The current activity.
     * @param descriptionStringResId The description of the task to show in the view.
     * @return A ProgressDialog
     */
    public static ProgressDialog showProgressView(final Activity activity, final int descriptionStringResId) {
        final ProgressDialog progressDialog = createProgressDialog(activity, activity.getString(descriptionStringResId));
        // show() is posted to the UI thread, so the dialog may not be visible yet when this method
        // returns.
        activity.runOnUiThread(() -> progressDialog.show());
        // Orientation stays locked until hideProgressView is called.
        WindowHelper.lockOrientation(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return progressDialog;
    }

    /**
     * Hide a progress view.
     * @param activity The current activity.
     * @param progressDialog The current progress dialog.
     */
    public static void hideProgressView(final Activity activity, final ProgressDialog progressDialog) {
        // A null dialog is allowed, and orientation is unlocked in every case.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        WindowHelper.unlockOrientation(activity);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Create a progress view.
     * @param activity The current activity.
     * @param description The description of the task to show in the view.
     * @return A ProgressDialog
     */
    private static ProgressDialog createProgressDialog(final Activity  activity,
                                                       final String    description) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setOwnerActivity(activity);
        progressDialog.setIndeterminate(true);
        // The back button cannot close the dialog; only hideProgressView dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(description);
        // The window can be null, and in that case the background is left unchanged.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        return progressDialog;
    }

}
