/*
 * End-to-end tests of the facets screen, driven from a launch through taps on views and Compose
 * nodes. `start` marks onboarding done, signs in and launches, then waits for the facet feed to
 * hold items. Every later helper reads state back from the live view tree or the activity's
 * `FacetViewModel`. Screens opened by a tap are picked up with `host.next` and then idled before
 * assertions. Each step idles the main looper for a bounded time, because data loads in the
 * background.
 */
package com.telritec.mobile.clones.ui.facet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.logic.onboarding.OnboardingUtils
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.article.detail.ArticlesDetailActivity
import com.telritec.mobile.clones.ui.facet.live.LiveTabFragment
import com.telritec.mobile.clones.ui.facet.section.SingleSectionActivity
import com.telritec.mobile.clones.ui.facet.selection.FacetSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the start: a signed-in user launches the app and lands on the facets screen, whose
 * feeds, drawer, picker and saved list come from the replacement server's menus and sections.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp") // tall enough to lay out every drawer and feed row
class FacetJobsTest {
    @get:Rule
    val host = AppHost()


    /**
     * Onboarding must be marked done before the launch, or the app would open on onboarding
     * instead of the facets screen. With `signIn` false, whatever session an earlier start left
     * stays in place.
     */
    private fun start(intent: Intent? = null, signIn: Boolean = true): Activity {
        OnboardingUtils.setOnboardingDone(host.app)
        if (signIn) host.signedIn()
        val activity = if (intent == null) host.launch() else host.launch(intent)
        // The elvis binds tighter than the comparison, so a feed that isn't laid out yet counts as
        // 0 items and the wait goes on.
        host.idleUntil(5_000) { feed(activity)?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    /**
     * Preorder list of the shown views of [type]. A hidden parent makes all its children not
     * shown, so the walk still visits them but keeps none.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        listOfNotNull(v.takeIf { type.isInstance(it) && it.isShown }?.let(type::cast)) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList())

    /**
     * Null when no facet feed is on screen, as on an empty saved list.
     */
    private fun feed(a: Activity) = views(a.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is FacetItemAdapter }
    /**
     * The simple class names of the adapter's items, in adapter order, so a name's index is also
     * its adapter position.
     */
    private fun items(a: Activity) = (feed(a)!!.adapter as FacetItemAdapter).giveMeItems().map { it.javaClass.simpleName }

    /** Taps the Compose element under [root] that shows [text] or is described by it, as a finger does. */
    private fun tap(root: View, text: String) {
        // Preorder flattening of the semantics tree, this node first.
        fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::flat)
        // Text must match exactly. A description matches only when one of its entries equals
        // [text], as `contains` on the list requires.
        fun find() = views(root, View::class.java).filterIsInstance<ViewRootForTest>()
            .flatMap { flat(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        host.idleUntil(15_000) { find() != null } // what loads in the background
        // The matched node is often a bare text inside a clickable row. Walking up to the first
        // node with a click action taps the row itself, as a finger would.
        var node: SemanticsNode? = find()!!
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws when no ancestor is clickable, so a tap that can't happen fails the test at once.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets whatever the click posted run before the next step.
        host.idleUntil(1_000)
    }

    /** Opens the drawer by its button; drawing frames moves its slide along. */
    private fun openMenu(a: Activity) {
        tap(a.window.decorView, "MENU")
        frames(a)
    }

    /**
     * 30 frames of 16 ms, about 480 ms in all. Each draw of the root lets the drawer's animation
     * advance one step.
     */
    private fun frames(a: Activity) {
        val root = a.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 1200, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            root.rootView.draw(canvas)
        }
    }

    /**
     * Setting the selected id runs the bar's listener, like a tap would. `first` throws when no
     * item has that title.
     */
    private fun tab(a: Activity, name: String) {
        val nav = views(a.window.decorView, BottomNavigationView::class.java).first()
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == name }.itemId
        host.idleUntil(3_000)
    }

    /**
     * The failure message prints every shown text, which shows what was on screen instead.
     */
    private fun assertShows(a: Activity, vararg expected: String) =
        host.texts(a).let { shown -> assertTrue("$shown", shown.containsAll(expected.toList())) }

    /**
     * `ViewModelProvider` on the activity gives back the same view model instance the screen uses,
     * so this reads the live navigation state.
     */
    private fun currentFacet(a: Activity) = ViewModelProvider(a as FacetsActivity)[FacetViewModel::class.java].navState().value!!.currentFacet.id

    @Test
    fun theFacetsShowAsTabsAndTheDrawerMenuOpensAPickedSectionOrFacet() {
        val facets = start()
        assertEquals(FacetsActivity::class.java, facets.javaClass)
        assertEquals("home", currentFacet(facets))
        openMenu(facets)
        // Only holds if `frames` inside `openMenu` let the slide finish.
        val drawer = facets.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = facets.findViewById<View>(R.id.facetActivityVerticalMenuContainer)!!
        // the facets of facets_conf.json and the sections of the apps_nextgen menu
        assertShows(facets, "Régions", "Journal", "Vidéos", "Jeux", "Services", "Littoral", "En direct")
        // Searching only the menu keeps "Centre" from matching the same title in the feed's panel.
        tap(menu, "Centre")
        val section = host.next<Activity>()!!
        host.idleUntil(3_000)
        assertEquals(SingleSectionActivity::class.java, section.javaClass)
        assertShows(section, "Centre", "La médiathèque rouvre ses portes", "En images : le marché aux fleurs")
        // Finishing the section brings the facets screen back for the next menu pick.
        section.finish()
        openMenu(facets)
        tap(menu, "Sports")
        // Lets the drawer's closing slide finish before it is checked as closed.
        frames(facets)
        host.idleUntil(2_000)
        assertEquals("sports", currentFacet(facets))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertShows(facets, "Le club s'impose dans le derby")
        // the bar's logo leads back to the home facet
        tap(facets.window.decorView, "section logo in the header")
        host.idleUntil(2_000)
        assertEquals("home", currentFacet(facets))
    }

    @Test
    fun theHomeFeedComposesTheSectionWithItsWidgetsAndOpensAnArticle() {
        val facets = start()
        // Ads and panels fill in after the first items, so this waits longer than `start`.
        host.idleUntil(3_000)
        // section 10's articles, its panel (section 11) with its footer, the playlist, and the
        // ad widgets through the ad stand-ins
        assertTrue(items(facets).containsAll(listOf("ArticleLargeHeadline", "Article", "Panel", "PanelFooter", "Advertising", "AdNative")))
        // section 10's own articles (1002, for subscribers, is in no widget), the panel's title and the
        // playlist's articles
        assertShows(facets, "La médiathèque rouvre ses portes", "Abonnés Le conseil municipal vote le budget", "Centre", "Le club s'impose dans le derby")
        // pull to refresh reloads the same section
        (facets as FacetsActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeTabFragment>().first { it.isResumed }.onRefresh()
        host.idleUntil(3_000)
        assertShows(facets, "La médiathèque rouvre ses portes")
        // Position 0 is the headline, which should open the article detail.
        feed(facets)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = host.next<Activity>()!!
        host.idleUntil(3_000)
        assertEquals(ArticlesDetailActivity::class.java, detail.javaClass)
        assertShows(detail, "La médiathèque rouvre ses portes")
        // the panel's "see more" opens its section
        feed(facets)!!.findViewHolderForAdapterPosition(items(facets).indexOf("PanelFooter"))!!.itemView
            .findViewById<View>(R.id.facetArticleLargeItemSeeMoreButton)!!.performClick()
        val panel = host.next<Activity>()!!
        host.idleUntil(3_000)
        assertEquals(SingleSectionActivity::class.java, panel.javaClass)
        assertShows(panel, "Centre", "En images : le marché aux fleurs")
    }

    @Test
    fun theLiveTabListsTheItemsOfTheLiveSection() {
        val facets = start()
        // The title must match the bottom bar's item exactly.
        tab(facets, "En direct")
        assertTrue(facets.supportFragments().any { it is LiveTabFragment && it.isResumed })
        // The live list must start with its header before any live item.
        assertEquals("LiveHeaderTitle", items(facets).first())
        assertShows(facets, "En direct : la course cycliste traverse la ville", "12H05")
    }

    @Test
    fun thePickerChangesTheFacetAndTheChoiceStaysWhenTheAppStartsAgain() {
        val facets = start()
        // The first shown floating button opens the facet picker.
        views(facets.window.decorView, FloatingActionButton::class.java).first().performClick()
        host.idleUntil(2_000)
        assertTrue(facets.supportFragments().any { it is FacetSelectionFragment && it.isResumed })
        val grid = views(facets.window.decorView, RecyclerView::class.java).first { it.adapter is FacetSelectionFragment.FacetSelectionAdapter }
        // the square of the facet on screen is the selected one
        assertEquals(listOf("home"), (grid.adapter as FacetSelectionFragment.FacetSelectionAdapter).data.filter { it.isSelected }.map { it.facet.id })
        (0 until grid.childCount).map(grid::getChildAt).first { cell -> host.texts(facets).isNotEmpty() &&
            views(cell, android.widget.TextView::class.java).any { it.text == "Régions" } }.performClick()
        host.idleUntil(3_000)
        assertEquals("regions", currentFacet(facets))
        facets.finish()
        // No fresh sign-in: the session and the chosen facet must both survive the restart.
        val again = start(signIn = false)
        assertEquals("regions", currentFacet(again))
        // the region facet's home shows the first section of the centre edition
        assertShows(again, "En images : le marché aux fleurs")
    }

    @Test
    fun anArticleSavedFromItsDetailIsListedOpensAndGoesWhenRemoved() {
        val facets = start()
        tab(facets, "Sauvegardés")
        assertTrue(host.texts(facets).any { it.startsWith("Aucun article sauvegardé") })
        tab(facets, "Home")
        feed(facets)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var detail = host.next<Activity>()!!
        host.idleUntil(3_000)
        // Selecting the favourite item toggles the article's saved state, then finishing returns
        // to the facets screen.
        fun toggleSaved(d: Activity) {
            views(d.window.decorView, BottomNavigationView::class.java).first().selectedItemId = R.id.article_detail_favorite
            host.idleUntil(500)
            d.finish()
        }
        toggleSaved(detail)
        tab(facets, "Sauvegardés")
        // Filtering to that title and comparing lists checks the article is listed exactly once.
        assertEquals(listOf("La médiathèque rouvre ses portes"), host.texts(facets).filter { it == "La médiathèque rouvre ses portes" })
        feed(facets)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        detail = host.next<Activity>()!!
        host.idleUntil(3_000)
        assertShows(detail, "La médiathèque rouvre ses portes")
        toggleSaved(detail)
        tab(facets, "Home")
        tab(facets, "Sauvegardés")
        assertTrue(host.texts(facets).any { it.startsWith("Aucun article sauvegardé") })
        // An empty saved list shows no facet feed at all, only its empty message.
        assertTrue(feed(facets) == null)
    }

    @Test
    fun aSectionLinkOpensThatSectionOverTheHomeFacetAndAnUnknownIdTheFirstSection() {
        OnboardingUtils.setOnboardingDone(host.app)
        host.signedIn()
        // The link starts the home facet, then the section on top of it: the one Android shows.
        fun open(id: String): Activity {
            // The deep link goes through the launch activity, as when Android opens the app from a
            // link.
            host.start<Activity>(Intent(Intent.ACTION_VIEW, Uri.parse("samplegazette://app/section/$id"), host.app, LaunchActivity::class.java))
            // Waits until the launch activity has started anything.
            host.idleUntil(5_000) { shadowOf(host.app).peekNextStartedActivity() != null }
            // latest first
            val started = generateSequence { shadowOf(host.app).nextStartedActivity }.toList()
            assertEquals(listOf(SingleSectionActivity::class.java.name, FacetsActivity::class.java.name), started.map { it.component!!.className })
            // Starts the section, the one Android would put on top, and lets it load.
            return host.start<Activity>(started.first()).also { host.idleUntil(3_000) }
        }
        // Id 2001 opens the sports section with its own articles.
        assertShows(open("2001"), "Sports", "Le club s'impose dans le derby", "Abonnés Tournoi de tennis des jeunes : les résultats")
        // An id the menu doesn't know falls back to the first section, "À la une".
        assertShows(open("999"), "À la une", "Abonnés Le conseil municipal vote le budget")
    }

    /**
     * Top-level fragments and their direct children only, where the tab fragments live.
     */
    private fun Activity.supportFragments() = (this as FacetsActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
}
