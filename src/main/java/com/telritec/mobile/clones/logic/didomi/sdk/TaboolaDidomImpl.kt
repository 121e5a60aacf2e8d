/*
 * Adapts the Taboola ad manager to the consent interface: make starts the manager at most once per
 * instance, and this vendor is flagged as required.
 */
package com.telritec.mobile.clones.logic.didomi.sdk

import android.content.Context

import com.telritec.mobile.clones.logic.ad.taboola.TaboolaManager
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.Vendor

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

class TaboolaDidomImpl(context: Context) : IDidomi, DIAware {

    override val vendor = Vendor.TABOOLA

    /**
     * Dependencies below are resolved lazily from the DI container closest to the constructor
     * context.
     */
    override val di: DI by closestDI(context)

    private val analyticsTracker: com.telritec.mobile.clones.logic.analytic.Tracker by instance()

    private val taboolaManager: TaboolaManager by instance()

    override val isRequired = true

    override var instantiated = false

    override fun make(context: Context, hasConsent: Boolean) {
        // The instantiated flag stops repeat calls from initialising the manager again.
        if (instantiated.not()) {
            taboolaManager.init(context)
            instantiated = true
        }

    }

    override fun updateConsentState(enabled: Boolean) {
    }
}
