/*
 * DidomiManager keeps a list of IDidomi factories, one per Vendor, starts the Didomi SDK, and
 * builds each factory with the consent Didomi reports for its vendor. initialize must run first:
 * it stores the factories, starts the SDK with an API key from resources, and, once Didomi is
 * ready, notifies the registered observer, makes the required factories and adds a listener that
 * passes notice and preference clicks to funcTracking and funcTrackingConsent. activate, called
 * per activity, stores those callbacks, sets up the Didomi UI, and makes every stored factory
 * either at once (no notice visible) or when the notice hides. A vendor has consent when its id is
 * in Didomi's global vendor consent enabled list.
 */
package com.telritec.mobile.clones.logic.didomi

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import be.misafen.library.core.logger.Logger

import com.telritec.mobile.clones.R

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.LanguageUpdateFailedEvent
import io.didomi.sdk.events.LanguageUpdatedEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewSPIPurposesEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewSPIPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Manager to centralize and make factorie classes less dependant from Didomi state.
 * It receives announce from Didomi object when consents are made.
 * It makes requested factories regarding to the state.
 */
class DidomiManager {

    /**
     * Callback run from initialize's onReady block before any factory is made; it is declared as
     * able to throw InterruptedException.
     */
    interface IDidomiReady {
        @Throws(InterruptedException::class)
        fun onDidomiIsReady()
    }

    /**
     * Called by initialize's listener when the notice is shown; the field is read at event time,
     * so the value set by the latest activate is the one used.
     */
    var funcTracking:(() -> Unit)? = null
    /**
     * Gets true on notice agree or preferences agree-to-all, and false on notice disagree or
     * preferences disagree-to-all; other preference clicks do not call it.
     */
    var funcTrackingConsent:((Boolean) -> Unit)? = null

    /**
     * Listener added by the previous activate call, kept so the next call can remove it before
     * adding its own.
     */
    private var activityListener: EventListener? = null

    // -----------------------------------------------------------------------------------------------------------
    // OBSERVER
    // -----------------------------------------------------------------------------------------------------------

    private var observer: IDidomiReady? = null

    /**
     * Only one observer is held; registering replaces any earlier one, and it must be set before
     * Didomi becomes ready to be notified.
     */
    fun registerAskDidomiReady(didomiReady: IDidomiReady) {
        this.observer = didomiReady
    }

    /**
     * After a reset, Didomi becoming ready notifies nobody.
     */
    fun resetObserver() {
        if (observer != null) observer = null
    }

    @Throws(InterruptedException::class)
    private fun notifyObserver() {
        // Does nothing when no observer is registered.
        observer?.onDidomiIsReady()
    }

    // -----------------------------------------------------------------------------------------------------------
    // FACTORIES
    // -----------------------------------------------------------------------------------------------------------

    private val factories: MutableList<IDidomi> = mutableListOf()
    /**
     * Linear scan on the vendor id string that stops at the first match; for ids "a","b" and
     * vendor "b" it checks index 0, then index 1, and returns the second factory, or null when no
     * id matches.
     */
    private fun getFactoryFromVendor(vendor: String): IDidomi? {
        val size = factories.size
        var didomi: IDidomi? = null
        var bool = false
        var i = 0
        while (i < size && !bool) {
            bool = (factories[i].vendor.id == vendor)
            if (bool) didomi = factories[i]
            i++
        }
        return didomi
    }

    /**
     * The flag is true only when Didomi has at least one enabled purpose and at least one enabled
     * vendor, whatever this vendor's own entry; vendors with no registered factory are ignored.
     */
    fun manageVendorConsentFromVendorsAndPurposes(vendor: Vendor) {
        val factory = getFactoryFromVendor(vendor.id)
        if (factory != null) {
            factory.updateConsentState(Didomi.getInstance().userStatus.purposes.consent.enabled.isNotEmpty() && Didomi.getInstance().userStatus.vendors.consent.enabled.isNotEmpty())
        }
    }

    /**
     * Compares whole Vendor values with ==; an empty list counts as not present.
     */
    private fun isNotPresent(vendor: Vendor): Boolean {
        val isNotPresent = if (factories.isNotEmpty()) { factories.find { it.vendor == vendor } == null } else true

        return isNotPresent
    }

    /**
     * Returns the stored list itself typed as read-only, so callers see factories added later.
     */
    fun giveMeFactories(): List<IDidomi> = factories

    // -----------------------------------------------------------------------------------------------------------
    // CONSENT MANAGEMENT
    // -----------------------------------------------------------------------------------------------------------

    fun initialize(application: Application, factories: List<IDidomi>) {

        // Factories are deduplicated by vendor: the first one registered for a vendor wins, and
        // later initialize calls only append vendors not yet stored.
        for(didomi in factories) {
            if (this.isNotPresent(didomi.vendor)) {
                this.factories.add(didomi)
            }
        }

        // A failed initialization is logged and swallowed; the onReady registration below still
        // runs.
        try {
            val didomiInit = DidomiInitializeParameters(
                apiKey = application.getString(R.string.conf_gdpr_didomi_apiKey)
            )

            Didomi.getInstance().initialize(application, didomiInit)
        } catch (e: Exception) {
            Logger.e("Didomi initialize error", e)
        }

        // Runs once Didomi is ready: the observer is notified first, then factories are made on
        // the main thread.
        Didomi.getInstance().onReady {
            this.notifyObserver()

            CoroutineScope(Dispatchers.Main).launch {

                // Iterates the factories parameter, not the stored list, and makes only the
                // required ones, each with the current consent for its vendor.
                factories.filter { it.isRequired }.forEach {
                    it.make(application, hasConsent(it.vendor))
                }

                // Each initialize call adds one more listener here; none is ever removed.
                Didomi.getInstance().addEventListener(
                    object : DidomiEventListener {
                        override fun ready(event: ReadyEvent) {}

                        override fun showNotice(event: ShowNoticeEvent) {
                            funcTracking?.invoke()
                        }

                        // When the notice closes, the ATINTERNET factory's consent state is
                        // recomputed from purposes and vendors.
                        override fun hideNotice(event: HideNoticeEvent) {
                            this@DidomiManager.manageVendorConsentFromVendorsAndPurposes(Vendor.ATINTERNET)
                        }

                        override fun showPreferences(event: ShowPreferencesEvent) {}

                        override fun hidePreferences(event: HidePreferencesEvent) {}

                        // The four handlers that report consent pass a fixed true or false, not
                        // the status read back from Didomi.
                        override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
                            funcTrackingConsent?.invoke(true)
                        }

                        override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
                            funcTrackingConsent?.invoke(false)
                        }

                        override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
                            funcTrackingConsent?.invoke(true)
                        }

                        override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}

                        override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
                            funcTrackingConsent?.invoke(false)
                        }

                        override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}

                        override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}

                        override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}

                        override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}

                        override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}

                        override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}

                        override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}

                        override fun preferencesClickViewSPIPurposes(event: PreferencesClickViewSPIPurposesEvent) {}

                        override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}

                        override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}

                        override fun preferencesClickSPICategoryAgree(event: PreferencesClickSPICategoryAgreeEvent) {}

                        override fun preferencesClickSPICategoryDisagree(event: PreferencesClickSPICategoryDisagreeEvent) {}

                        override fun preferencesClickSPIPurposeAgree(event: PreferencesClickSPIPurposeAgreeEvent) {}

                        override fun preferencesClickSPIPurposeDisagree(event: PreferencesClickSPIPurposeDisagreeEvent) {}

                        override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {}

                        override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}

                        override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}

                        override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}

                        override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}

                        override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}

                        override fun syncDone(event: SyncDoneEvent) {}

                        override fun syncError(event: SyncErrorEvent) {}

                        override fun error(event: ErrorEvent) {}

                        override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}

                        override fun noticeClickViewSPIPurposes(event: NoticeClickViewSPIPurposesEvent) {}

                        override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}

                        override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}

                        override fun consentChanged(event: ConsentChangedEvent) {}

                        override fun languageUpdated(event: LanguageUpdatedEvent) {}

                        override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {}
                    }
                )
            }
        }
    }

    /**
     * The callbacks are replaced on each call, and each call replaces the listener added by the
     * previous one once Didomi is ready.
     */
    fun activate(activity: AppCompatActivity, trackingConsent: (Boolean) -> Unit, trackingFn: (() -> Unit)? = null) {

        // These fields are shared with the listener added in initialize, so each activate call
        // changes what that listener invokes.
        funcTracking = trackingFn
        funcTrackingConsent = trackingConsent
        // Any exception thrown while registering with Didomi is logged, not rethrown.
        try {
            Didomi.getInstance().onReady {
                // The UI is bound to this activity, so the notice and preferences appear on it.
                Didomi.getInstance().setupUI(activity)
                // With no notice to answer (the choice is already made), the SDKs are made now.
                if (!Didomi.getInstance().isNoticeVisible()) makeAll(activity)
                // Removing the previous activity listener first means only the latest activity's
                // listener makes factories when the notice hides.
                activityListener?.let { Didomi.getInstance().removeEventListener(it) }
                val listener =
                    object : EventListener() {
                        // The notice overrides other than hideNotice only defer to the base
                        // EventListener.
                        override fun showNotice(event: ShowNoticeEvent) {
                            super.showNotice(event)
                        }

                        override fun hideNotice(event: HideNoticeEvent) {
                            super.hideNotice(event)
                            // Once the notice hides, every stored factory is made again with the
                            // consent Didomi reports at that moment.
                            makeAll(activity)
                        }

                        override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
                            super.noticeClickAgree(event)
                        }

                        override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
                            super.noticeClickDisagree(event)
                        }
                    }
                activityListener = listener
                Didomi.getInstance().addEventListener(listener)
            }
        } catch (e: Exception) {
            Logger.e("Didomi activate error", e)
        }
    }

    /**
     * Unlike initialize, this makes every stored factory, required or not, each with its vendor's
     * current consent.
     */
    private fun makeAll(context: Context) {
        factories.forEach {
            it.make(context, hasConsent(it.vendor))
        }
    }

    /**
     * Returns false when Didomi is not ready or throws DidomiNotReadyException; if the enabled
     * list is ["x"], a vendor with id "x" gives true and any other gives false.
     */
    fun hasConsent(vendor: Vendor): Boolean {
        try {
            if (Didomi.getInstance().isReady() ) {
                return Didomi.getInstance().userStatus.vendors.globalConsent.enabled.contains(vendor.id)
            }
        } catch (e: DidomiNotReadyException) {
            Logger.e("Didomi hasConsent error", e)
        }

        return false
    }

    /**
     * Check factory if it is instantiated
     */
    fun isInstantiated(vendor: Vendor): Boolean {
        // Reads the instantiated flag of the factory for this vendor, or false when none is
        // registered.
        return factories.find { it.vendor == vendor }?.instantiated ?: false
    }

    /**
     * The callback waits until Didomi is ready, then receives the JavaScript that Didomi generates
     * for passing consent into a WebView.
     */
    fun injectWebviewConsent(callback: (data: String) -> Unit) {
        Didomi.getInstance().onReady {
            callback(Didomi.getInstance().getJavaScriptForWebView())
        }
    }

    /**
     * Unlike the calls above, this does not wait for Didomi to be ready.
     */
    fun showPreferences(activity: AppCompatActivity) {
        Didomi.getInstance().showPreferences(activity)
    }

    /**
     * Marks every stored factory as consented, without reading Didomi's status.
     */
    private fun enableVendors() {
        factories.forEach {
            it.updateConsentState(true)
        }
    }

    /**
     * Marks every stored factory as not consented, without reading Didomi's status.
     */
    private fun disableVendors() {
        factories.forEach {
            it.updateConsentState(false)
        }
    }

    @Throws(DidomiNotReadyException::class)
    private fun manageVendors() {
        // Delegates to updateVendors, which reads Didomi's status and may throw
        // DidomiNotReadyException.
        updateVendors()
    }

    @Throws(DidomiNotReadyException::class)
    private fun updateVendors() {
        // Enabled ids are applied first, then disabled ids, so an id in both lists ends up false;
        // ids with no factory are skipped, and factories whose id is in neither list keep their
        // state.
        Didomi.getInstance().userStatus.vendors.globalConsent.enabled.forEach { vendorId ->
            val didomi = factories.find { it.vendor.id == vendorId }
            didomi?.updateConsentState(true)
        }

        Didomi.getInstance().userStatus.vendors.globalConsent.disabled.forEach { vendorId ->
            val didomi = factories.find { it.vendor.id == vendorId }
            didomi?.updateConsentState(false)
        }
    }

}
