/*
 * Registers the Viewpay vendor as an optional consent integration; make does no setup and never
 * sets the inherited instantiated flag.
 */
package com.telritec.mobile.news.fr.sdk;

import android.content.Context;

import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

public class ViewpayDidomiImpl extends IDidomi {

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.VIEWPAY;
    }

    @Override
    public void make(Context context) {

    }

    @Override
    public boolean isRequired() {
        return false;
    }
}
