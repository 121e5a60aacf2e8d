/*
 * Sets up the ad SDK when the consent flow calls make: it publishes a SmartAdManager through a
 * shared LiveData that observers read, then marks itself instantiated.
 */
package com.telritec.mobile.clones.logic.didomi.sdk

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.telritec.mobile.clones.logic.ad.AdManager
import com.telritec.mobile.clones.logic.ad.smartad.SmartAdManager
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.Vendor
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * Ads SDK hosted object.
 * that required the user approval before any interaction with the [AdManager] and its subscribers.
 */
class AdsDidomiImpl(context: Context) : IDidomi, DIAware {
    companion object {
        /**
         * Lives in the companion, so every instance and observer shares one LiveData whichever
         * instance posted to it.
         */
        val manager: MutableLiveData<AdManager> = MutableLiveData()
    }

    override val di: DI by closestDI(context)
    override val vendor: Vendor = Vendor.SMARTAD
    override val isRequired = false
    override var instantiated = false

    /**
     * hasConsent is not consulted; the manager is created either way.
     */
    override fun make(context: Context, hasConsent: Boolean) {
        // postValue sets the value later on the main thread, so value reads back unchanged until
        // that runs.
        if (manager.value !is SmartAdManager) {
            manager.postValue(SmartAdManager(context.applicationContext))
        }
        instantiated = true
    }

    override fun updateConsentState(enabled: Boolean) {
        // not applicable.
    }
}
