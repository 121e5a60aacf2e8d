/*
 * Tests of the subscription screen opened by its deep link. Billing is never answered by Play
 * here, so purchases and restorations reach the screen only when a test hands them over. It either
 * calls `onPurchase` directly or places a purchase in the billing SDK's info by reflection before
 * tapping restore. Access is read back from the user manager, and success is seen as the screen
 * starting the facets activity.
 */
package com.telritec.mobile.clones.ui.marketing

import be.misafen.android.sdk.billing.data.BillingSDK
import be.misafen.android.sdk.billing.domain.entity.BillingSDKInfo
import be.misafen.library.core.access.entity.Service
import be.misafen.library.user.UserManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import android.view.View
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.host.AppHost.Companion.READER
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.parameter.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Subscription purchase: billing answers unpaid; only the test hands the code a purchase. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class SubscriptionsTest {
    @get:Rule
    val host = AppHost()

    /**
     * Fetched from the app's DI container on each read, so it reflects the current session.
     */
    private val user get() = host.app.di.direct.instance<UserManager>()
    private val news = Service("news")
    private val replica = Service("replica")

    /** What Play hands back for a bought subscription of [product]. */
    private fun purchase(product: String, order: String) = Purchase(
        """{"orderId":"$order","packageName":"com.telritec.mobile.vdnnews","productId":"$product",""" +
            """"purchaseTime":0,"purchaseState":1,"purchaseToken":"token-$order","acknowledged":true}""", "")

    /**
     * Pops the next started activity, so each call consumes it; null when nothing was started.
     */
    private fun started() = shadowOf(host.app).nextStartedActivity?.component?.className

    @Test
    fun theDeepLinkShowsTheOffersAndOnlyAPurchaseHandedToTheScreenGivesItsAccesses() {
        host.signedIn(READER)
        val screen = host.open("/subscription") as SubscriptionsActivity
        // The offers of the Remote Config placement; Play never answers here, so an offer's button buys nothing.
        assertTrue(host.texts(screen).containsAll(listOf("Choisissez votre abonnement", " / mois", " / an")))
        // Tapping an offer only asks billing to buy, and with no answer from Play no access
        // follows.
        screen.findViewById<View>(R.id.button_abo_month)!!.performClick()
        host.idleUntil(1_000)
        assertNull(started())
        assertFalse(user.hasAccessToService(news))

        // A premium month bought on Play: the SSO records it and the accesses follow its offer.
        screen.onPurchase(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            listOf(purchase("subscription_adhesion", "GPA.1")))
        // Waits until the screen starts its next activity, which happens once the SSO has recorded
        // the purchase.
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        assertEquals(FacetsActivity::class.java.name, started())
        // This product grants both services.
        assertTrue(user.hasAccessToService(news) && user.hasAccessToService(replica))
    }

    @Test
    fun theRestoreActionSavesThePurchaseThatPlayHoldsAndAnAlreadyRecordedOneStays() {
        host.signedIn(READER)
        val screen = host.open("/subscription") as SubscriptionsActivity
        screen.onSubscriptionRestorationClicked() // Play holds nothing: nothing to restore
        host.idleUntil(1_000)
        assertNull(started())

        // The start month that Play's purchase query found (the test hands it to the billing SDK).
        val info = BillingSDK.entryPoint.javaClass.getDeclaredField("billingSDKInfo").apply { isAccessible = true }
            .get(BillingSDK.entryPoint) as BillingSDKInfo
        // This purchase is what the next restore finds.
        info.purchase = purchase("start_month", "GPA.2")
        screen.onSubscriptionRestorationClicked()
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        assertEquals(FacetsActivity::class.java.name, started())
        assertTrue(user.hasAccessToService(news))
        // "start_month" grants only the news service, unlike the full subscription above.
        assertFalse(user.hasAccessToService(replica))

        // Restored again: the SSO already holds it (409), and the screen stays.
        val again = host.open("/subscription") as SubscriptionsActivity
        again.onSubscriptionRestorationClicked()
        host.idleUntil(2_000)
        assertNull(started())
        // The screen that got the conflict neither starts anything nor finishes.
        assertFalse(again.isFinishing)
    }
}
