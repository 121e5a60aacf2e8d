/*
 * Starts the Airship push SDK when the consent flow calls make, then wires push handling and
 * analytics to it. The instantiated flag guards the whole block, so takeOff, push init and tracker
 * registration run at most once per instance, and hasConsent is ignored here.
 */
package com.telritec.mobile.clones.logic.didomi.sdk

import android.app.Application
import android.content.Context
import android.util.Log
import com.telritec.mobile.clones.logic.analytic.AirshipTracker
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.urbanairship.UAirship
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Airship SDK hosted object.
 * that required the user approval before any interaction with the [PushManager] and its subscribers.
 */
class AirshipDidomiImpl(private val application: Application) : IDidomi, DIAware {

    override val di: DI by closestDI(application)
    override val vendor: Vendor = Vendor.AIRSHIP
    override val isRequired = false
    override var instantiated = false

    /**
     * Resolved lazily from the DI container that closestDI finds for the application.
     */
    private val pushManager: PushManager by instance()
    private val analyticsTracker: Tracker by instance()

    override fun make(context: Context, hasConsent: Boolean) {
        if (!instantiated) {
            // takeOff must run before UAirship.shared() on the next line can return the started
            // instance.
            UAirship.takeOff(application)
            Log.d("AIRSHIP", "Channel ID: " + UAirship.shared().channel.id)
            pushManager.init(context)
            analyticsTracker.add(AirshipTracker(context))
            instantiated = true
        }
    }

    override fun updateConsentState(enabled: Boolean) {
        // not applicable.
    }
}
