/*
 * Tests the app's start: SDK setup and consent, LaunchActivity's routing by login and onboarding
 * state, the remote disconnection dialog, the onboarding button and the tutorial overlay. Each
 * test sets state through AppHost, the DI graph or static flags before launching, then reads the
 * activity launch returns or the texts shown.
 */
package com.telritec.mobile.clones

import be.misafen.library.user.rest.UserRestManager
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.host.click
import com.telritec.mobile.clones.host.dialogTexts
import com.telritec.mobile.clones.host.screenTexts
import com.telritec.mobile.clones.host.settle
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.logic.disconnected.Disconnected
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.logic.ui.service.ServiceConfiguration
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.auth.AuthenticationActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.onboarding.OnboardingActivity
import com.telritec.mobile.clones.ui.onboarding.TutorialFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.didomi.sdk.Didomi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start and consent, launch routing and login gate, onboarding and tutorial. */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {
    @get:Rule
    val host = AppHost()

    /**
     * A getter, so each use reads the running app's DI graph.
     */
    private val didomi get() = host.app.di.direct.instance<DidomiManager>()

    @Test
    fun theAppStartsWholeAndTheReadyConsentLetsLaunchGoOn() {
        val landing = host.launch()
        host.settle()
        // The service configuration is loaded with its six entries once the app has started.
        assertEquals(6, ServiceConfiguration.entities.size)
        assertTrue(host.app.getBillingManager() != null)
        assertTrue(FirebaseRemoteConfig.getInstance().all.isNotEmpty())
        assertTrue(Didomi.getInstance().isReady)
        // the required SDKs are made once consent is ready; LaunchActivity went on to the next screen
        listOf(Vendor.GOOGLE, Vendor.TABOOLA, Vendor.PIANO).forEach { assertTrue("$it", didomi.isInstantiated(it)) }
        // A new, signed-out user who has not seen the onboarding lands on it.
        assertEquals(OnboardingActivity::class.java, landing.javaClass)
    }

    @Test
    fun consentIsReadFromTheUsersRecordedChoiceForEachVendor() {
        host.launch()
        // Mutated directly to stand for the user's recorded choices, and cleared in finally so the
        // Didomi singleton carries nothing into other tests.
        val vendors = Didomi.getInstance().userStatus.vendors.globalConsent
        try {
            // With no recorded choice the vendor has no consent.
            assertFalse(didomi.hasConsent(Vendor.AIRSHIP))
            vendors.enabled += Vendor.AIRSHIP.id
            vendors.disabled += Vendor.TABOOLA.id
            assertTrue(didomi.hasConsent(Vendor.AIRSHIP))
            assertFalse(didomi.hasConsent(Vendor.TABOOLA))
        } finally {
            vendors.enabled.clear()
            vendors.disabled.clear()
        }
    }

    @Test
    fun aSignedOutUserWhoSawTheOnboardingIsSentToAuthentication() {
        // The onboarding is marked done but nobody is signed in, so the launch routes to
        // authentication.
        OnboardingUtils.setOnboardingDone(host.app)
        val landing = host.launch()
        assertEquals(AuthenticationActivity::class.java, landing.javaClass)
    }

    @Test
    fun aSessionEndedFromAnotherDeviceShowsTheDisconnectedDialogOnce() {
        // A static flag that outlives a test in the same JVM, so it is reset before relying on it.
        Disconnected.alreadyTreatDisconnection = false
        host.signedIn()
        runBlocking {
            // Ends the sessions of AppHost.SUBSCRIBER through the local SSO endpoint, so the next
            // launch must find the session gone.
            host.app.di.direct.instance<UserRestManager>()
                .disconnectAll("http://localhost:8900/sso/login/services/disconnectAll", AppHost.SUBSCRIBER)
        }
        val message = host.app.getString(R.string.maxConnection_remotelyDisconnected, host.app.getString(R.string.app_name))
        host.start<LaunchActivity>(LaunchActivity.intent(host.app))
        // Waits up to 5 s for the flag to turn true, then settles again so the dialog is drawn.
        host.settle(5_000) { Disconnected.alreadyTreatDisconnection }
        host.settle()
        assertTrue(message in host.dialogTexts())
        assertFalse(host.app.di.direct.instance<be.misafen.library.user.UserManager>().isLogged())
        // the next start shows no second dialog
        val shown = ShadowDialog.getShownDialogs().size
        host.start<LaunchActivity>(LaunchActivity.intent(host.app))
        host.settle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }


    @Test
    fun theOnboardingLeadsToTheConnectionChoice() {
        val onboarding = host.launch()
        assertTrue(host.app.getString(R.string.onboardingActivity_welcome_message) in host.screenTexts())
        host.click(host.app.getString(R.string.onboardingActivity_buttonNext_label))
        // The onboarding finishes itself once it starts the connection choice.
        assertTrue(onboarding.isFinishing)
        val next = shadowOf(host.app).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theTutorialOverlayShowsOnTheFacetsUntilTappedThenNeverAgain() {
        host.signedIn()
        val hint = host.app.getString(R.string.tutorial_hint)
        val facets = host.launch()
        assertEquals(FacetsActivity::class.java, facets.javaClass)
        host.settle()
        assertTrue(hint in host.screenTexts())
        (facets as FacetsActivity).supportFragmentManager.fragments.first { it is TutorialFragment }.requireView().performClick()
        host.settle()
        assertFalse(hint in host.screenTexts())
        // Dismissing marks the onboarding done, and the next launch reads that mark to keep the
        // overlay hidden.
        assertTrue(OnboardingUtils.isOnboardingDone(host.app))
        facets.finish()
        host.settle()
        // A fresh launch of a signed-in user lands on the facets again, this time without the
        // hint.
        host.launch()
        host.settle()
        assertFalse(hint in host.screenTexts())
    }
}
