/*
 * Checks the pages the app opens outside the article text: the drawer's services and games, deep
 * links into the web view, links inside an article's body, the video list and the rating link.
 * Each test signs in and reaches a screen through the feed, a drawer entry or a link sent to
 * LaunchActivity. It then asserts on the next started activity, its toolbar title and the address
 * its web view last loaded. opened takes started activities one at a time, so every step that
 * starts one must be followed by opened, or the queue drained, before the next.
 */
package com.telritec.mobile.clones.ui.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.video.VideoDetailsActivity
import com.telritec.mobile.clones.ui.webview.WebViewActivity
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** Video detail, services, games, web view, in-app review: from the start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1800dp")
class PageJobsTest {
    @get:Rule
    val host = AppHost()

    /**
     * Every page address checked below starts with this local server address, so the app must be
     * pointed at the same host and port.
     */
    private val base = "http://localhost:8900"


    private fun facets(): Activity {
        // Signed in with the host's default account; the games test expects AppHost.SUBSCRIBER in
        // its token, so that is the account it relies on.
        host.signedIn()
        return host.launch().also { host.idleUntil(3_000); it.tap("Glissez"); host.idleUntil(2_000) }
    }

    /** Opens [entry] of the drawer. */
    private fun Activity.drawer(entry: String) {
        // Opens the Compose drawer, lets it slide in, then taps the entry. The entry is the
        // assertion's message, so a missing one is named.
        assertTrue(tap("MENU"))
        settle()
        assertTrue(entry, tap(entry))
        host.idleUntil(4_000)
    }

    private inline fun <reified A : Activity> opened(): A {
        host.idleUntil(5_000) { shadowOf(host.app).peekNextStartedActivity() != null }
        val next = host.next<Activity>()
        assertTrue("expected ${A::class.simpleName}, got $next", next is A)
        host.idleUntil(3_000)
        return next as A
    }

    /**
     * The URL last loaded by the first web view that has one, or null when none has. Web views
     * given HTML rather than a URL do not count.
     */
    private fun Activity.loaded(): String? = window.decorView.tree().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    /**
     * The text of the web view screen's toolbar title, found by its id. first throws when the
     * screen has no such view.
     */
    private fun Activity.title() = window.decorView.tree().filterIsInstance<TextView>().first { it.id == R.id.settingsWebviewActivityToolbarTitle }.text.toString()

    /**
     * A deep link in the app's own scheme with host "app", sent to LaunchActivity explicitly.
     * host.launch returns the activity that ends up shown.
     */
    private fun link(path: String): Activity = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("samplegazette://app$path")).setClass(host.app, LaunchActivity::class.java))

    @Test
    fun eachOfTheSixServicesOpensItsPage() {
        val facets = facets()
        facets.drawer("Services")
        val tiles = mapOf(
            "Météo" to "weather", "Cinéma" to "cinema", "Programme TV" to "tv",
            "Horoscope" to "astrology", "Prix des carburants" to "fuel", "Agenda" to "agenda",
        )
        // Each tile starts its own WebViewActivity, and opened takes it before the next tap, so
        // the six screens cannot mix.
        for ((title, page) in tiles) {
            assertTrue(title, facets.tap(title))
            val web = opened<WebViewActivity>()
            assertEquals(title, web.title())
            assertEquals("$base/services/$page", web.loaded())
        }
    }

    @Test
    fun theGamesOpenWithThePartnerTokenOfTheSignedInUser() {
        val facets = facets()
        facets.drawer("Jeux")
        // The games page loads in a web view of the facets screen itself; no new activity is
        // started.
        val url = Uri.parse(facets.loaded())
        // With the query cleared, this compares only the page's address. The app parameter and the
        // token are checked on their own below.
        assertEquals("$base/games/", url.buildUpon().clearQuery().build().toString())
        assertEquals("sample-gazette", url.getQueryParameter("app"))
        // Takes the second dot-separated part of the token and base64url-decodes it. It must hold
        // the signed-in user's login and "opp". The [1] index throws when the token has no dot.
        val payload = String(Base64.getUrlDecoder().decode(url.getQueryParameter("token")!!.split(".")[1]))
        assertTrue(payload, AppHost.SUBSCRIBER in payload && "opp" in payload)
    }

    @Test
    fun theFaqNewslettersAndOtherLinksOpenInTheWebView() {
        host.signedIn()
        // Both paths map to pages of the same name on the server, each screen titled after it.
        for ((path, title) in listOf("/faq" to "FAQ", "/newsletters" to "Newsletters")) {
            val web = link(path)
            assertTrue(web is WebViewActivity)
            assertEquals(title, web.title())
            assertEquals("$base/pages${path}", web.loaded())
        }
        // A link with the server's own address and an unmapped page still opens, loading that
        // address.
        val other = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("$base/pages/charlie")).setClass(host.app, LaunchActivity::class.java))
        assertEquals("$base/pages/charlie", other.loaded())
    }

    @Test
    fun theLinksOfAnArticleGoWhereTheArticleClientSendsThem() {
        assertTrue(facets().tap("La médiathèque rouvre ses portes"))
        val article = opened<ArticlesDetailActivity>()
        val body = article.page()!!.tree().filterIsInstance<WebView>().first()
        // Calls the body web view's client directly with a hand-made main-frame GET request, as a
        // user's tap on a link would. true means the client took the link instead of letting the
        // web view load it.
        fun follow(url: String) = shadowOf(body).webViewClient.shouldOverrideUrlLoading(body, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(follow("$base/2101/article/2024-05-01/le-club-s-impose-dans-le-derby"))
        val linked = opened<ArticlesDetailActivity>()
        assertTrue(linked.page()!!.texts().contains("Le club s'impose dans le derby"))

        // A video address with its query opens the video screen. Its player loads in a web view
        // under the deliver iframe path.
        assertTrue(follow("$base/videos/marche/x1a2b3?param01=x1a2b3&param02=01234567&param03=12"))
        val video = opened<VideoDetailsActivity>()
        val shown = video.window.decorView.texts()
        assertTrue(shown.toString(), "Le marché aux fleurs en vidéo" in shown && "Promenade entre les étals du marché aux fleurs." in shown)
        assertTrue(video.loaded().orEmpty(), video.loaded().orEmpty().startsWith("$base/deliver/generic/iframe/"))

        assertTrue(follow("$base/pages/cgu"))
        assertEquals("$base/pages/cgu", opened<WebViewActivity>().loaded())

        // the first link again: its article opens once, not once per earlier link nor before it loads
        assertTrue(follow("$base/2101/article/2024-05-01/le-club-s-impose-dans-le-derby"))
        host.idleUntil(3_000)
        assertEquals(1, generateSequence { shadowOf(host.app).nextStartedActivity }.count())
    }

    @Test
    fun theVideosOfTheDrawerListTheVideoListWhoseVideoOpensWithTheOthersOfTheList() {
        val facets = facets()
        facets.drawer("Vidéos")
        assertTrue(facets.window.decorView.texts().toString(), facets.tap("Le marché aux fleurs en vidéo"))
        val video = opened<VideoDetailsActivity>()
        assertTrue("Promenade entre les étals du marché aux fleurs." in video.window.decorView.texts())
        // the other videos of the list follow in the pager
        val pager = video.window.decorView.tree().filterIsInstance<androidx.viewpager2.widget.ViewPager2>().first()
        pager.currentItem = 1
        host.idleUntil(2_000)
        assertTrue(video.window.decorView.texts().toString(), "La digue de mer vue du ciel" in video.window.decorView.texts())
        // back, and to the last video again: the list has no next page, the screen stays
        pager.currentItem = 0
        host.idleUntil(1_000)
        pager.currentItem = 1
        host.idleUntil(2_000)
        assertTrue("La digue de mer vue du ciel" in video.window.decorView.texts())
    }

    @Test
    fun theRatingLinkAsksTheReviewLibraryAndStaysWhenItCannotComplete() {
        host.signedIn()
        // The rating link goes through LaunchActivity, which must still be the screen shown
        // afterwards.
        val launch = link("/app-rating")
        host.idleUntil(2_000)
        assertTrue(launch is LaunchActivity)
        // The review library is asked for its flow; without the Play Store here it answers with a
        // failure, after which the code opens nothing.
        val review = ShadowLog.getLogs().filter { it.tag == "PlayCore" }.map { it.msg }
        assertTrue(review.toString(), review.any { "requestInAppReview (${host.app.packageName})" in it })
        assertTrue(review.toString(), review.any { "Play Store app is either not installed" in it })
        // After that failure no activity has been started.
        assertEquals(null, shadowOf(host.app).nextStartedActivity)
    }
}
