/*
 * Connects Airship to the consent flow. Each make call sets the Airship privacy features from the
 * current consent, then turns on two features regardless of consent. The first call registers and
 * starts the push manager whatever the consent and marks the factory instantiated. Later calls
 * re-initialise push only when consent is granted. Because isRequired returns true,
 * DidomiManager.setFactories makes this factory immediately, before the user has given consent.
 */
package com.telritec.mobile.news.manager.didomi.sdk;

import android.content.Context;

import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;
import com.urbanairship.UAirship;

public class AirshipDidomiImpl extends IDidomi {

    public AirshipDidomiImpl() {
        super();
    }

    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.AIRSHIP;
    }

    @Override
    public void make(final Context context) {
        // Feature bit flags of the Airship privacy manager
        UAirship.shared().getPrivacyManager().setEnabledFeatures(hasConsent() ? 255 : 0);
        // These two features are enabled after the bulk setting, so they stay on even when consent
        // is absent.
        UAirship.shared().getPrivacyManager().enable(4);
        UAirship.shared().getPrivacyManager().enable(32);

        // Once set up, push is re-initialised only with consent; without consent the push setup
        // from the first call is left as it is.
        if (instantiated) {
            if (hasConsent()) {
                PushManagerFactory.getInstance().init(context);
                PushManagerFactory.getInstance().enablePushs(context, PushManagerFactory.getInstance().isPushsApplicationEnabled(context));
            }
        }
        else {
            // First call: selects PushManagerImpl as the push factory before init, so the init and
            // enablePushs calls that follow use it.
            FactoryManager.setPushManagerFactory(PushManagerImpl.class);
            PushManagerFactory.getInstance().init(context);
            PushManagerFactory.getInstance().enablePushs(context, PushManagerFactory.getInstance().isPushsApplicationEnabled(context));
            instantiated = true;
        }
    }

    @Override
    public boolean isRequired() {
        // Always true, so setFactories makes this factory at once rather than waiting for
        // activate.
        return true;
    }
}
