/*
 * Registers the Taboola vendor as an optional consent integration and initialises TaboolaManager
 * once, on the first make call.
 */
package com.telritec.mobile.news.fr.sdk;

import android.content.Context;

import com.telritec.mobile.news.fr.manager.TaboolaManager;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

public class TaboolaDidomiImpl extends IDidomi {

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.TABOOLA;
    }

    @Override
    public void make(Context appContext) {
        // The inherited flag turns later make calls into no-ops.
        if (!instantiated) {
            TaboolaManager.init(appContext);
            instantiated = true;
        }
    }

    @Override
    public boolean isRequired() {
        return false;
    }
}
