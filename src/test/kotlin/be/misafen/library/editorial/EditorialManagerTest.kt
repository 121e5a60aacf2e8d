/*
 * Tests EditorialManager against a mocked DPI server from editorialDI. The handler records every
 * requested URL in requests, answers two paths and returns 404 for all others. The first test
 * reads a section's pages and checks the page parameter, the per-page cache and the fallback when
 * a feed fails. The second reads a region's menu into sections, widgets and the defcon. requests
 * counts how often the network was really reached.
 */
package be.misafen.library.editorial

import android.app.Application
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Section
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialManagerTest {

    private val requests = mutableListOf<Url>()

    // The DPI server: a section's page N holds the articles N1 and N2
    private val di = editorialDI { request ->
        requests += request.url
        when (request.url.encodedPath) {
            "/api/section/apps/2001/cible_principale.json" -> {
                // A missing page parameter is read as page 0, which matches the manager leaving
                // page=0 out.
                val page = request.url.parameters["page"] ?: "0"
                json(sectionJson("2001", "${page}1", "${page}2"))
            }
            "/menu/apps/centre.json" -> json(
                """{"defcon":1,"main":[
                  {"id":"10","label":"A la une","feed":"api/section/apps/10/cible_principale.json",
                   "options":{"regionId":"centre","type":"une"},
                   "childrens":[{"id":"w1","label":"Météo","feed":"api/weather/centre.json","options":{"layout":"widget","type":"weather"}}]},
                  {"id":"20","label":"Littoral","feed":"api/section/apps/20/cible_principale.json","options":{"regionId":"littoral"}}]}"""
            )
            else -> respondError(HttpStatusCode.NotFound)
        }
    }
    private val manager: EditorialManager by di.instance()
    private val regions: RegionsManager by di.instance()

    @Test
    fun aSectionsPagesComeFromItsFeedAndAreCachedEachOnItsOwn() = runBlocking {
        // The asserts below pass only if this section's feed is the 2001 path answered above; any
        // other path gets 404 and no articles.
        val sports = regions.getSection("apps_sports")

        val first = manager.loadSectionDetails(sports, CachePolicy.IGNORE_CACHE)
        assertEquals(listOf("01", "02"), first.articles.map { it.id })
        assertEquals("/s2001", first.context)
        assertEquals(40, first.totalResults)
        // The article's relative url is joined over https to its canonical_domain, so
        // /01/article/2024-05-01/a becomes a full page address.
        assertEquals("https://www.sample-gazette.example/01/article/2024-05-01/a", first.articles[0].url)

        val second = manager.loadSectionDetails(sports, CachePolicy.IGNORE_CACHE, page = 1)
        assertEquals(listOf("11", "12"), second.articles.map { it.id })
        // Page 0 is the server's default page: no parameter
        assertEquals(listOf(null, "1"), requests.map { it.parameters["page"] })

        // AUTO finds page 1 in the cache, so requests stays at two. If the pages shared one cache
        // entry, this would return the wrong page.
        assertEquals(second.articles, manager.loadSectionDetails(sports, CachePolicy.AUTO, page = 1).articles)
        assertEquals(2, requests.size)

        // A feed that fails gives an empty section, not an error
        val missing = Section("9", "Missing", "http://localhost:8900/api/section/apps/9/cible_principale.json")
        // The path for id 9 falls through to the handler's 404 branch.
        assertTrue(manager.loadSectionDetails(missing, CachePolicy.IGNORE_CACHE).articles.isEmpty())
    }

    @Test
    fun aRegionsMenuGivesItsOwnSectionsWithTheirWidgetsAndTheDefcon() = runBlocking {
        val sections = manager.loadSections(regions.defaultRegion, CachePolicy.IGNORE_CACHE)

        // The Littoral item, whose regionId is littoral, is left out of the centre region's
        // sections.
        assertEquals(listOf("A la une"), sections.map { it.name })
        assertEquals("http://localhost:8900/api/section/apps/10/cible_principale.json", sections[0].url)
        // The target matches the feed's file name without .json.
        assertEquals("cible_principale", sections[0].target)
        // The weather child becomes a widget of its parent section, not a section of its own.
        assertEquals(listOf("Météo"), sections[0].widgets.map { it.name })
        // defcon 1 in the menu comes out as Defcon.EVENT and stays readable on the manager after
        // loadSections.
        assertEquals(Defcon.EVENT, manager.defcon)
    }
}
