/*
 * Drives the app's article screens from launch under Robolectric. Each test signs an account in
 * through the AppHost rule (or stays signed out), taps its way to a screen and asserts on what
 * that screen shows or starts. feed passes the swipe hint of the home feed. opened waits for the
 * next started activity, checks its class and lets it load. Screens are read through the tree,
 * texts, tap and webPages extensions, so every phrase must match the served content exactly. The
 * account decides whether the article comes in full, behind the paywall or behind the register
 * wall.
 */
package com.telritec.mobile.clones.ui.article

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.ArticlesStorageManager
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.article.detail.SlideshowActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.clones.ui.search.SearchActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Article detail, archive search: from the start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1800dp")
class ArticleJobsTest {
    /**
     * The rule gives each test its own host. Every helper below goes through it: signing in,
     * launching, waiting and taking started activities.
     */
    @get:Rule
    val host = AppHost()


    /**
     * These must equal the texts the server's content shows: tap and the contains checks match
     * them literally, so a change in that content breaks the tests.
     */
    private val budget = "Le conseil municipal vote le budget"
    private val budgetEnd = "Les travaux dans les écoles commenceront dès l'été."
    private val paywall = "Cet article est réservé aux abonnés"

    /** The home feed, as a user who signed in earlier sees it once the swipe hint is gone. */
    private fun feed(email: String): Activity {
        // Signing in before launch makes the app start on the feed. The signed-out test launches
        // LaunchActivity itself and takes the other path.
        host.signedIn(email)
        // The hint covers the feed until tapped. The first wait lets the feed show, since a tap
        // before then finds nothing; the second lets the hint go.
        return host.launch().also { host.idleUntil(3_000); it.tap("Glissez"); host.idleUntil(2_000) }
    }

    private inline fun <reified A : Activity> opened(): A {
        // Waits up to five seconds, ending early once a started activity is queued. An activity
        // started earlier and never taken would be the one returned here.
        host.idleUntil(5_000) { shadowOf(host.app).peekNextStartedActivity() != null }
        val next = host.next<Activity>()
        // The message names the class actually received, which tells a wrong screen from one that
        // never started (null).
        assertTrue("expected ${A::class.simpleName}, got $next", next is A)
        host.idleUntil(4_000)
        return next as A
    }

    /**
     * Joins the current page's texts with " | " so one contains check finds a phrase in any of
     * them, and a failure shows the whole page. The !! fails when the pager's page has no view
     * yet.
     */
    private fun ArticlesDetailActivity.shown() = page()!!.texts().joinToString(" | ")

    @Test
    fun aSubscriberReadsAnArticleOfTheFeedInFullSwipesToTheNextSavesAndSharesIt() {
        // tap answers false when no view shows the title, so the test fails here and not at the
        // later wait.
        assertTrue(feed(AppHost.SUBSCRIBER).tap(budget))
        val detail = opened<ArticlesDetailActivity>()
        val page = detail.shown()
        for (part in listOf(budget, "Le budget de l'année prévoit", "Julien Petit", "Lecture 3 min", "Publié le 30 April 2024", "À LIRE AUSSI")) {
            assertTrue("$part in $page", part in page)
        }
        // the minutes of the publication time in two digits
        assertTrue(page, Regex("Publié le 30 April 2024 à \\d{1,2}:\\d\\d\\b").containsMatchIn(page))
        // Never updated since it was published: no update line
        assertFalse(page, "Mis à jour" in page)
        // A subscriber gets no paywall line, and the article's last sentence is in the HTML given
        // to one of the web views.
        assertFalse(paywall in page)
        assertTrue(detail.page()!!.webPages().any { budgetEnd in it })

        // The next article of the section, by a swipe
        detail.pager.currentItem += 1
        // Changing currentItem only moves the pager; the wait lets the next page's fragment be
        // made before shown reads it.
        host.idleUntil(3_000)
        assertTrue(detail.shown().startsWith("En images : le marché aux fleurs") || "En images : le marché aux fleurs" in detail.shown())

        // The saved articles are read from the storage the app's dependency graph provides, so the
        // check sees what the save button wrote.
        val storage = host.app.di.direct.instance<ArticlesStorageManager>()
        assertTrue(detail.tap("Sauvegarder"))
        // Only the article on screen after the swipe, id 1003, is saved; the first article is not.
        assertEquals(listOf("1003"), storage.loadAll().map { it.id })

        assertTrue(detail.tap("Partager"))
        // Sharing starts a chooser. The shared text is in the intent it wraps, and must hold the
        // article's path.
        val chooser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "/1003/article/2024-05-02/en-images-le-marche-aux-fleurs" in text)
    }

    @Test
    fun aReaderWithoutSubscriptionMeetsThePaywallThatLeadsToTheOffers() {
        assertTrue(feed(AppHost.READER).tap(budget))
        val detail = opened<ArticlesDetailActivity>()
        val page = detail.page()!!
        assertTrue(detail.shown(), paywall in detail.shown())
        // Without a subscription no web page holds the end of the body, while one holds its
        // opening sentence.
        assertTrue(page.webPages().none { budgetEnd in it })
        assertTrue(page.webPages().any { "Le vote a eu lieu jeudi soir" in it })
        // The subscribe button is inside the article page, and tapping it must start the offers
        // screen.
        assertTrue(page.tap("S'abonner"))
        opened<SubscriptionsActivity>()
    }

    @Test
    fun aSignedOutReaderMeetsTheRegisterWallOnceTheFreeViewsAreUsed() {
        // Signed out, the app puts the authentication screens over the feed: back leads to it.
        host.start<LaunchActivity>(Intent(host.app, LaunchActivity::class.java))
        // Signed out, the launch starts more than one activity. The sequence below drains started
        // intents up to the facets screen's, dropping the sign-in screens put over it, and that
        // feed is started by hand.
        host.idleUntil(5_000) { shadowOf(host.app).peekNextStartedActivity() != null }
        val under = generateSequence { shadowOf(host.app).nextStartedActivity }.first { it.component?.className == FacetsActivity::class.java.name }
        val feed = host.start<FacetsActivity>(under)
        host.idleUntil(4_000)
        feed.tap("Glissez")
        host.idleUntil(2_000)
        assertTrue(feed.tap("La médiathèque rouvre ses portes"))
        val detail = opened<ArticlesDetailActivity>()
        // The first article opened is a free view, so it shows no sign-in prompt.
        assertFalse(detail.shown(), "Connexion" in detail.shown())
        // Three free views a device: the fourth article shows the register wall
        while (detail.pager.currentItem < 3) {
            detail.pager.currentItem += 1
            host.idleUntil(3_000)
        }
        assertTrue(detail.shown(), "Connexion" in detail.shown() && "Créer un compte" in detail.shown())
    }

    @Test
    fun anArticleShowsItsPicturesInTheSlideshow() {
        assertTrue(feed(AppHost.READER).tap("En images : le marché aux fleurs"))
        val detail = opened<ArticlesDetailActivity>()
        // description = true matches the image's content description, not a text, so this taps the
        // picture that bears the article's title.
        assertTrue(detail.page()!!.tap("En images : le marché aux fleurs", description = true))
        val slideshow = opened<SlideshowActivity>()
        val shown = slideshow.window.decorView.texts().joinToString(" | ")
        assertTrue(shown, "Les premiers étals dès 7 heures." in shown)
        // the second picture opens the slideshow on itself
        assertTrue(detail.page()!!.pageRight())
        detail.settle()
        assertTrue(detail.page()!!.tap("En images : le marché aux fleurs", description = true))
        val second = opened<SlideshowActivity>().window.decorView.texts().joinToString(" | ")
        assertTrue(second, "Tulipes et jonquilles." in second)
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Test
    fun theArchiveSearchOfTheDrawerListsTheMatchingArticlesAndOpensOne() {
        val feed = feed(AppHost.SUBSCRIBER)
        // The drawer opens from its Compose MENU entry. settle lets it slide in so the search
        // field is visible, which type requires.
        assertTrue(feed.tap("MENU"))
        feed.settle()
        feed.type("Marché fleurs")
        host.idleUntil(500)
        assertTrue(feed.tap("Rechercher"))
        val search = opened<SearchActivity>()
        // The first RecyclerView of the search screen holds the results. Results come from the
        // server, so the wait lasts up to ten seconds, until the list shows any text.
        val list = search.window.decorView.tree().filterIsInstance<RecyclerView>().first()
        host.idleUntil(10_000) { list.texts().isNotEmpty() }
        val shown = list.texts().joinToString(" | ")
        assertTrue(shown, "En images : le marché aux fleurs" in shown)
        assertFalse(shown, budget in shown)
        // Scrolled to its end (the list made short enough to scroll), it asks for the next page: an
        // empty one keeps the articles shown
        val height = list.layoutParams.height
        // At ten pixels high the list can scroll, so scrollBy reaches its end and asks for the
        // next page. The height is put back afterwards so the row can be found and tapped.
        list.layoutParams = list.layoutParams.apply { this.height = 10 }
        host.idleUntil(500)
        list.scrollBy(0, 1_000)
        host.idleUntil(3_000)
        // The next page comes back empty, and it must not replace the shown articles with the
        // no-result banner.
        assertFalse(list.texts().toString(), "Aucun résultat" in list.texts())
        list.layoutParams = list.layoutParams.apply { this.height = height }
        host.idleUntil(500)
        assertTrue(list.tap("En images : le marché aux fleurs"))
        val detail = opened<ArticlesDetailActivity>()
        assertTrue(detail.shown().contains("Producteurs et fleuristes") || detail.page()!!.webPages().any { "Producteurs et fleuristes" in it })

        // Under three letters the field searches nothing: the list stays as it was
        val field = search.window.decorView.tree().filterIsInstance<EditText>().first()
        // Two letters is below three, so the editor action searches nothing and the earlier
        // results stay.
        field.setText("ab")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        host.idleUntil(2_000)
        assertTrue(list.texts().joinToString().contains("En images : le marché aux fleurs"))

        // A query that no article holds gets the no-result banner
        field.setText("piscine")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Waits for the banner, then checks that it is the list's only text.
        host.idleUntil(10_000) { "Aucun résultat" in list.texts() }
        assertEquals(listOf("Aucun résultat"), list.texts())
    }
}
