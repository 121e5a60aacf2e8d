/*
 * Declares a required consent integration that initialises no SDK; make only sets the inherited
 * instantiated flag, and only on its first call.
 */
package com.telritec.mobile.news.fr.sdk;

import android.content.Context;

import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;

public class WeboramaDidomiImpl extends IDidomi {

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.XITI;
    }

    @Override
    public void make(Context appContext) {
        if (!instantiated) {
            instantiated = true;
        }
    }

    @Override
    public boolean isRequired() {
        return true;
    }

}
