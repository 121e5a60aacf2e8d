/*
 * Tests the kiosk tab of the newspaper facet. It covers opening the tab from the drawer,
 * downloading an issue through DownloadManager, reading it in the legacy reader and the rules of
 * who may download. openKiosk walks from launch to the kiosk fragment and waits for its header to
 * fill from the feed. completeDownload then does the download's work by hand so the reader opens,
 * and tap sends raw touches to a PDF page. fragments searches every fragment manager recursively,
 * and node searches the semantics tree of every ViewRootForTest, so nested fragments and several
 * Compose roots are all reached.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.ui.onboarding.OnboardingActivity
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.common.widget.RegisteredFragmentVisibilityStatePagerAdapter
import com.telritec.mobile.news.R
import com.telritec.mobile.news.activity.OLDReaderActivity
import com.telritec.mobile.news.activity.OLDReaderArticlesActivity
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.entity.replica.REPPage
import com.telritec.mobile.news.factory.builder.AccessManagerFactory
import com.telritec.mobile.news.fragment.ReaderPageFragment
import com.telritec.mobile.news.newspaper.KioskFragment
import com.telritec.mobile.news.newspaper.PurchasesFragment
import com.telritec.mobile.news.widget.PDFLayoutCustomNew
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The kiosk tab of the newspaper facet, its download and the legacy reader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KioskJobTest {
    /**
     * Each test gets its own host: sign-in, launch, waits and started activities all go through
     * it.
     */
    @get:Rule
    val host = AppHost()

    @Test
    fun subscriberDownloadsTheIssueAndReadsItPageByPageAndArticleByArticle() {
        host.signedIn(AppHost.SUBSCRIBER)
        val facets = openKiosk()
        val header = header(facets)
        assertEquals("Sample Gazette Centre", header.findViewById<TextView>(R.id.textView_newspaper_title)!!.text.toString())
        // the issue isn't on the device yet, and the subscriber's replica service offers its download
        assertEquals(facets.getString(R.string.store__header__buttonDownload), header.findViewById<Button>(R.id.button_download)!!.text.toString())
        header.findViewById<Button>(R.id.button_download)!!.performClick()

        // Without completeDownload the request stays pending and the reader never starts.
        completeDownload()
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        val reader = host.next<OLDReaderActivity>()!!
        val pages = reader.findViewById<ViewPager>(R.id.pdfViewPager)!!
        // The served issue has two pages. Page numbers count from 1, so position 1 must hold page
        // 2.
        assertEquals(2, pages.adapter!!.count)
        pages.currentItem = 1
        host.idleUntil(1_000)
        // The page fragment's arguments carry the REPPage it shows.
        assertEquals(2, page(pages).arguments!!.pageOf().pageNumber)
        pages.currentItem = 0
        // The wait lets the first page's fragment be registered again before page() looks it up.
        host.idleUntil(1_000)

        // a tap below the articles of page 1 opens none; one on its second article (right half) opens it
        val page1 = page(pages).requireView().findViewById<PDFLayoutCustomNew>(R.id.pdfReader)!!
        // Coordinates are fractions of the page's size. (0.5, 0.9) is the middle near the bottom,
        // below the articles; (0.7, 0.4) is in the right half, on the page's second article.
        tap(page1, 0.5f, 0.9f)
        // No activity started, so the first tap opened nothing.
        assertNull(shadowOf(host.app).peekNextStartedActivity())
        tap(page1, 0.7f, 0.4f)
        val articles = host.next<OLDReaderArticlesActivity>()!!
        // The articles load after the screen starts: waits up to three seconds for the tapped
        // article's title, then asserts with all texts as the message.
        host.idleUntil(3_000) { "Le conseil municipal vote le budget" in host.texts(articles) }
        assertTrue(host.texts(articles).toString(), "Le conseil municipal vote le budget" in host.texts(articles))
        // The pager does not start on position 0. Moving there shows the other article of the
        // page.
        articles.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 0
        host.idleUntil(3_000) { "La médiathèque rouvre ses portes" in host.texts(articles) }
        assertTrue(host.texts(articles).toString(), "La médiathèque rouvre ses portes" in host.texts(articles))

        // the downloads tab lists the issue on the device and opens it again
        tapText(facets.window.decorView, "Téléchargements")
        // A lambda rather than a value, read again on each call, since the PurchasesFragment and
        // its list exist only once the tab has switched.
        val list = { fragments(facets.supportFragmentManager).filterIsInstance<PurchasesFragment>().firstOrNull()?.view?.findViewById<ListView>(R.id.listView) }
        host.idleUntil { list()?.adapter != null && list()!!.childCount > 0 }
        // One issue on the device, the one downloaded above.
        assertEquals(1, list()!!.adapter.count)
        list()!!.getChildAt(0).findViewById<View>(R.id.imageView_thumbnail)!!.performClick()
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        assertEquals(OLDReaderActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun readerWithoutTheReplicaServiceIsSentToTheSubscriptionOffers() {
        host.signedIn(AppHost.READER)
        val facets = openKiosk()
        header(facets).findViewById<Button>(R.id.button_download)!!.performClick()
        host.idleUntil(3_000) { shadowOf(host.app).peekNextStartedActivity() != null }
        // Without the replica service the download button leads to the offers screen.
        assertEquals(SubscriptionsActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        // No request reached DownloadManager.
        assertEquals(0, shadowOf(host.app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun downloadRulesSendASignedOutUserToSignInAndLetAnyoneSignedInTakeAFreeIssue() {
        val activity = host.launch()
        // The launch starts activities of its own; clearing them leaves only what
        // canDownloadNewspaper starts.
        shadowOf(host.app).clearNextStartedActivities()
        // The issue is made by hand with its access flag set, so no issue from the server is
        // needed.
        val issue = REPNewspaper().apply { id = "SG-20240501"; setHasAccess(false) }
        // Signed out the download is refused whatever the flag, and the sign-in is started.
        assertFalse(AccessManagerFactory.getInstance().canDownloadNewspaper(activity, issue))
        // the sign-in, behind the onboarding that a new device hasn't seen
        assertEquals(OnboardingActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        host.signedIn(AppHost.READER)
        issue.setHasAccess(true)
        // Once signed in, a reader without the replica service may download an issue whose access
        // flag is set.
        assertTrue(AccessManagerFactory.getInstance().canDownloadNewspaper(activity, issue))
    }

    /** From the start: the facets screen, the drawer's "Journal", its kiosk tab (the first newspaper when it asks) loaded from the feed. */
    private fun openKiosk(): FragmentActivity {
        val facets = host.launch() as FragmentActivity
        host.idleUntil(3_000)
        click(facets, "MENU")
        // The Journal entry appears only once the drawer is drawn; waits up to two seconds for it.
        host.idleUntil(2_000) { node(facets, "Journal") != null }
        click(facets, "Journal")
        // The kiosk either opens at once or first asks which newspaper to show. In the second case
        // the option described by CHOICE is tapped.
        host.idleUntil { kiosk(facets) != null || node(facets, CHOICE) != null }
        if (kiosk(facets) == null) click(facets, CHOICE)
        host.idleUntil { kiosk(facets)?.let { it.requireView().findViewById<View>(R.id.textView_newspaper_title) } != null }
        // The header's title stays empty until the feed loads, so this waits for its text and not
        // only for the view.
        host.idleUntil { header(facets).findViewById<TextView>(R.id.textView_newspaper_title)!!.text.isNotEmpty() }
        return facets
    }

    /**
     * The first KioskFragment anywhere in the fragment hierarchy, or null.
     */
    private fun kiosk(activity: FragmentActivity) = fragments(activity.supportFragmentManager).filterIsInstance<KioskFragment>().firstOrNull()

    /**
     * The header is the title view's parent; the download button is looked up in it too.
     */
    private fun header(activity: FragmentActivity): View =
        kiosk(activity)!!.requireView().findViewById<View>(R.id.textView_newspaper_title)!!.parent as View

    /** The host's part of a download: it fetches what the request names, writes it there and reports it done. */
    private fun completeDownload() {
        // Waits until exactly one request is recorded. Its id is then looked for among 0 to 9, and
        // first throws when it is none of them.
        host.idleUntil { shadowOf(host.app.getSystemService(DownloadManager::class.java)).requestCount == 1 }
        val downloads = shadowOf(host.app.getSystemService(DownloadManager::class.java))
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        // Fetches the request's URI from the local server and writes it to the request's
        // destination file. It then marks the request successful and broadcasts completion with
        // its id, as the system would.
        URL(request.uri.toString()).openStream().use { input -> File(request.destination.path).outputStream().use { input.copyTo(it) } }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        host.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    /** The page that the reader shows. */
    private fun page(pages: ViewPager) =
        (pages.adapter as RegisteredFragmentVisibilityStatePagerAdapter).getRegisteredFragment(pages.currentItem) as ReaderPageFragment

    /**
     * Two raw events at the same point make a tap: a down, then an up 50 ms later. The main looper
     * then runs 500 ms so the tap's handling and what it posts complete.
     */
    private fun tap(view: PDFLayoutCustomNew, x: Float, y: Float) {
        val at = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, view.width * x, view.height * y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, view.width * x, view.height * y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}

/**
 * getSerializable without a class argument is deprecated; the suppression covers that call.
 */
@Suppress("DEPRECATION")
private fun android.os.Bundle.pageOf() = getSerializable(ReaderPageFragment.ARG__PAGE) as REPPage

/**
 * Depth first: each fragment, followed by all fragments under it.
 */
private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * The content description of the kiosk's first newspaper option, matched by node.
 */
private const val CHOICE = "first choice for kiosk"

/** The Compose element that shows [label] (its text or its description). */
private fun node(activity: Activity, label: String) = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    .firstOrNull { n -> (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.equals(label, true) } }

/** A user's tap on the Compose element that shows [label]. */
private fun click(activity: Activity, label: String) {
    // Climbs from the matched node to the nearest one with a click action, since the text node
    // itself may have none. The !! throws when no node shows the label.
    generateSequence(node(activity, label)!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** A user's tap on the view that shows [text] (the first clickable one that holds it). */
private fun tapText(root: View, text: String) {
    // Exact text match, searched depth first. The nearest clickable view from it upward is then
    // clicked, and first throws when there is none.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    generateSequence(find(root)!!) { it.parent as? View }.first { it.isClickable }.performClick()
}

/**
 * Stops at each ViewRootForTest without searching its children.
 */
private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Every semantics node under the given one, parent before its children.
 */
private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
