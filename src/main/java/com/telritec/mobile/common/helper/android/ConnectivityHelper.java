/*
 * Reads the active network from ConnectivityManager to answer two questions: whether the device is
 * connected at all, and whether the link is fast. Speed is decided from the network type and
 * mobile subtype alone. Wi-Fi and Ethernet are always fast, other non-mobile types are never fast,
 * and mobile types are fast unless they are a known 2G-era or unknown type. A dialog can send the
 * user to the wireless settings.
 */
package com.telritec.mobile.common.helper.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import com.telritec.mobile.utils.R;

/**
 * Network state: connected at all, and connected fast enough to prefer the network over cached
 * content (Wi-Fi, Ethernet, or a 3G-or-better mobile network).
 */
public class ConnectivityHelper {

    /**
     * Returns null when the service is unavailable or there is no active network. Both public
     * checks treat that as false.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Connected must hold before speed is asked. For example, a mobile LTE network that is
        // still connecting gives false.
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    /**
     * Works on the raw type and subtype values, so it can be checked without a NetworkInfo. For
     * example, (TYPE_MOBILE, NETWORK_TYPE_LTE) reaches default and gives true, (TYPE_MOBILE,
     * NETWORK_TYPE_EDGE) gives false, and TYPE_BLUETOOTH gives false.
     */
    static boolean isConnectionFast(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            // An unknown mobile subtype is counted as slow.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Tells the user that there is no network and offers the network settings.
     */
    public static void showNetworkDialog(final Activity activity) {
        // OK opens the wireless settings screen. Cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog__network__title)
                .setMessage(R.string.dialog__network__message)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }
}
