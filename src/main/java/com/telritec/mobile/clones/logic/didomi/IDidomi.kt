package com.telritec.mobile.clones.logic.didomi

import android.content.Context

/**
 * Didomi SDK interface
 */
interface IDidomi {
    val vendor: Vendor
    val isRequired: Boolean
    /**
     * Mutable so make() can record that the SDK was started; implementations set it to true inside
     * make().
     */
    var instantiated: Boolean

    /**
     * Method used to create on going SDK's consent.
     * @param context
     * @param hasConsent
     */
    fun make(context: Context, hasConsent: Boolean)
    /**
     * Method used if there is a consent state change.
     * @param enabled - consent value.
     */
    fun updateConsentState(enabled: Boolean)
}
