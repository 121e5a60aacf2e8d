/*
 * Registers as an Android broadcast receiver whose onReceive body is empty, so any delivered
 * intent causes no action.
 */
package com.telritec.mobile.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushsReceiver extends BroadcastReceiver {
	/** Class name for logs. */
    private static final String TAG = "PushsReceiver";
	
	@Override
	public void onReceive(Context theContext, Intent theIntent) {
	}

}
