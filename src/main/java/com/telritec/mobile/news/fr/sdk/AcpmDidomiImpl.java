/*
 * Registers the ACPM vendor as a required consent integration whose AcpmHelper is initialised
 * once, on the first call to make.
 */
package com.telritec.mobile.news.fr.sdk;

import android.content.Context;

import com.telritec.mobile.news.fr.helper.AcpmHelper;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

public class AcpmDidomiImpl extends IDidomi {

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.ACPM;
    }

    @Override
    public void make(Context appContext) {
        // The inherited instantiated flag keeps repeated make calls from initialising the helper
        // again.
        if (!instantiated) {
            AcpmHelper.init(appContext);
            instantiated = true;
        }
    }

    @Override
    public boolean isRequired() {
        return true;
    }

}
