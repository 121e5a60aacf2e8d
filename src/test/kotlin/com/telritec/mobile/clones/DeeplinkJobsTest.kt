/*
 * Tests that LaunchActivity routes app-scheme links, site URLs and opened push notifications to
 * the right screens, and that notification picks become push tags. open starts LaunchActivity with
 * a VIEW intent, settles, and drains every activity the app started, so each call sees only its
 * own starts. For facet links the NavigationManager's current facet is checked too. A link opened
 * while signed out is held until the next launch after sign-in. The notification tests clear
 * UAirship's static shared instance before launching, so the launch sets it up again.
 */
package com.telritec.mobile.clones

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.host.click
import com.telritec.mobile.clones.host.settle
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.logic.push.PrefPushTags
import com.telritec.mobile.clones.logic.push.receiver.AirshipAutoPilot
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.facet.section.SingleSectionActivity
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.clones.ui.onboarding.OnboardingActivity
import com.telritec.mobile.clones.ui.parameter.ParametersActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import com.telritec.mobile.clones.ui.parameter.town.EditionPickerActivity
import com.telritec.mobile.clones.ui.webview.WebViewActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Deep links and push, from LaunchActivity opened by a link or a notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the pick lists sit between a title and a button
class DeeplinkJobsTest {
    @get:Rule
    val host = AppHost()


    private fun link(path: String) = "samplegazette://app$path"

    /** Opens the app on [url] as the system does, and returns what the app started for it (drained). */
    private fun open(url: String): List<Intent> {
        host.start<LaunchActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(url), host.app, LaunchActivity::class.java))
        host.settle(500)
        // The sequence ends at the first null, so the queue is emptied and earlier starts can't
        // leak into the next call.
        return generateSequence { shadowOf(host.app).nextStartedActivity }.toList()
    }

    /**
     * The id of the facet selected in the navigation state at this moment.
     */
    private fun currentFacet() = host.app.di.direct.instance<NavigationManager>().navState.value.currentFacet.id

    @Test
    fun eachAppLinkOpensItsScreenForASignedInUser() {
        host.signedIn()
        // Each entry is (path to expected screen) to facet id. A null facet means only the started
        // screen is checked, and unknown or unhandled paths such as "/nowhere" end on the home
        // facet.
        mapOf(
            "/home" to FacetsActivity::class.java to "home",
            "/regions" to FacetsActivity::class.java to "regions",
            "/kiosk" to FacetsActivity::class.java to "newspaper",
            "/videos" to FacetsActivity::class.java to "videos",
            "/games" to FacetsActivity::class.java to "games",
            "/services" to FacetsActivity::class.java to "services",
            "/saved-articles" to FacetsActivity::class.java to "home",
            "/nowhere" to FacetsActivity::class.java to "home",
            "/edition" to EditionPickerActivity::class.java to null,
            "/settings" to ParametersActivity::class.java to null,
            "/profile" to ParametersActivity::class.java to null,
            "/support" to ParametersActivity::class.java to null,
            "/storage" to ParametersActivity::class.java to null,
            "/subscription" to SubscriptionsActivity::class.java to null,
            "/notifications" to NotificationPickActivity::class.java to null,
            "/faq" to WebViewActivity::class.java to null,
            "/newsletters" to WebViewActivity::class.java to null,
            "/section/2001" to SingleSectionActivity::class.java to null,
        ).forEach { (pathAndScreen, facet) ->
            val (path, screen) = pathAndScreen
            val started = open(link(path)).map { it.component?.className }
            // The message names the path and everything started, for a readable failure.
            assertTrue("$path: $started", screen.name in started)
            facet?.let { assertEquals(path, it, currentFacet()) }
        }
        // The remarks link's last start is a SENDTO intent, not one of the app's activities.
        assertEquals(Intent.ACTION_SENDTO, open(link("/remarks")).last().action)
    }

    @Test
    fun siteUrlsOpenTheArticleTheHomeOrTheWebView() {
        host.signedIn()
        val article = "https://www.sample-gazette.example/1001/article/2024-05-01/la-mediatheque-rouvre-ses-portes"
        // An article URL opens the detail screen with the URL itself as its data.
        open(article).last().let {
            assertEquals(ArticlesDetailActivity::class.java.name, it.component?.className)
            assertEquals(article, it.dataString)
        }
        // The site root on the local server opens the facets, and any other site page goes to the
        // web view.
        assertEquals(FacetsActivity::class.java.name, open("http://localhost:8900/").last().component?.className)
        assertEquals(WebViewActivity::class.java.name, open("https://www.sample-gazette.example/pages/contact").last().component?.className)
    }

    @Test
    fun aLinkOpenedSignedOutWaitsForTheSignIn() {
        // Signed out, the onboarding is started instead of the linked screen.
        val started = open(link("/settings")).map { it.component?.className }
        assertFalse(ParametersActivity::class.java.name in started)
        assertTrue(OnboardingActivity::class.java.name in started)
        host.signedIn()
        // A plain launch intent with no data still reaches the settings, so the earlier link was
        // kept across the sign-in.
        host.start<LaunchActivity>(LaunchActivity.intent(host.app))
        host.settle(500)
        val next = generateSequence { shadowOf(host.app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(ParametersActivity::class.java.name in next)
    }

    @Test
    fun anOpenedNotificationWithANewsUrlIsHandledAsADeepLink() {
        host.signedIn()
        // Clears the private static instance by reflection, so the next launch initialises Airship
        // again.
        UAirship::class.java.getDeclaredField("sShared").apply { isAccessible = true }.set(null, null)
        host.launch()
        // Airship is only instantiated through the consent manager, so the listener exists only if
        // this holds.
        assertTrue(host.app.di.direct.instance<DidomiManager>().isInstantiated(Vendor.AIRSHIP))
        val listener = UAirship.shared().pushManager.notificationListener!!
        val push = Bundle().apply { putString(AirshipAutoPilot.AIRSHIP_PARAM, link("/settings")) }
        // A push carrying the link under AIRSHIP_PARAM is handled, which returns true and starts
        // the linked screen.
        assertTrue(listener.onNotificationOpened(NotificationInfo(PushMessage(push), 1)))
        assertEquals(ParametersActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component?.className)
        // A push without that parameter is not handled and returns false.
        assertFalse(listener.onNotificationOpened(NotificationInfo(PushMessage(Bundle()), 2)))
    }

    @Test
    fun theNotificationListsTheUserPicksBecomeThePushTags() {
        host.signedIn()
        UAirship::class.java.getDeclaredField("sShared").apply { isAccessible = true }.set(null, null)
        host.launch()
        val intent = open(link("/notifications")).last()
        // Robolectric records started intents without creating them, so the picker is started by
        // hand from the intent the link produced.
        host.start<NotificationPickActivity>(intent)
        host.settle()
        host.click("Alertes Littoral")
        host.click(host.app.getString(R.string.notificationPickActivity_finishButton_label))
        // Picking "Alertes Littoral" stores the "region_littoral" tag, and "sports" stays unset
        // because it was not picked.
        assertTrue(PrefPushTags.containsTag(host.app, "region_littoral"))
        assertFalse(PrefPushTags.containsTag(host.app, "sports"))
    }
}
