/*
 * Base type for consent-gated SDK wrappers. A subclass names its vendor, says whether it runs at
 * start, and implements make, where hasConsent looks that vendor up in the DidomiManager
 * singleton.
 */
package com.telritec.mobile.news.manager.didomi;

import android.content.Context;

/**
 * An SDK that may run only with the user's consent: DidomiManager makes it (starts or updates it)
 * at start when it is required, then whenever the consent changes.
 */
public abstract class IDidomi {

    /**
     * Set by make once the SDK was started.
     */
    protected boolean instantiated = false;

    /**
     * The consent vendor of the SDK.
     */
    public abstract DidomiManager.Vendor getVendor();

    /**
     * Starts the SDK, or applies the consent to it; each implementation checks the consent itself.
     */
    public abstract void make(Context context);

    /**
     * Whether the SDK is made at start, before the consent is known.
     */
    public abstract boolean isRequired();

    /**
     * This reports only what subclasses set: nothing in this base class sets instantiated, so it
     * stays false until a make implementation does.
     */
    public boolean isInstantiated() {
        return instantiated;
    }

    /**
     * Whether the user consents to the SDK's vendor.
     */
    protected boolean hasConsent() {
        return DidomiManager.getInstance().hasConsent(getVendor());
    }
}
