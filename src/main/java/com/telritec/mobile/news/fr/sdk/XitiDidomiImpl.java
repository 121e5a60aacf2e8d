/*
 * Registers the XITI vendor as a required consent integration and initialises XitiHelper once, on
 * the first make call.
 */
package com.telritec.mobile.news.fr.sdk;

import android.content.Context;

import com.telritec.mobile.news.fr.helper.XitiHelper;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

public class XitiDidomiImpl extends IDidomi {

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.XITI;
    }

    @Override
    public void make(Context appContext) {
        // The inherited flag turns later calls into no-ops, so XitiHelper.init runs at most once
        // per instance.
        if (!instantiated) {
            XitiHelper.init(appContext);
            instantiated = true;
        }
    }

    @Override
    public boolean isRequired() {
        return true;
    }

}
