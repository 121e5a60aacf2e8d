/*
 * Sends the user's ad consent to Firebase Analytics as a user property the first time make is
 * called; later calls on the same instance do nothing, so a changed consent is not sent again.
 */
package com.telritec.mobile.clones.logic.didomi.sdk

import android.content.Context
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.google.firebase.analytics.FirebaseAnalytics
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * Google SDK hosted object.
 * Google is mandatory, so [isRequired] is true.
 */
class GoogleDidomiImpl(context: Context) : IDidomi, DIAware {

    override val di: DI by closestDI(context)
    override val vendor: Vendor = Vendor.GOOGLE
    override var instantiated: Boolean = false
    // google is mandatory.
    override val isRequired = true

    override fun make(context: Context, hasConsent: Boolean) {
        if (!instantiated) {
            // The property is stored as the string "true" or "false", not as a boolean; for
            // example, hasConsent false sets "false".
            FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", if (hasConsent) "true" else "false")
            instantiated = true
        }

    }

    override fun updateConsentState(enabled: Boolean) {
        // not applicable.
    }

}
