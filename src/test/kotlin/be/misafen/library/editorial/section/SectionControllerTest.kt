/*
 * Pages a SectionController over a mocked feed whose pages 0, 1 and 2 come from the pages map. A
 * SectionComposer with a first-large strategy and then a widgets strategy composes the items. Each
 * call returns the whole list so far, and names() shows articles as id:layout and widgets by name.
 * The calls must run in order, refresh first and then nextPage three times, because each answer
 * depends on what the controller has already loaded.
 */
package be.misafen.library.editorial.section

import android.app.Application
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.editorialDI
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.json
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.editorial.sectionJson
import be.misafen.library.editorial.utils.NoMoreArticleException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionControllerTest {

    // Page 0 holds 01 and 02, page 1 repeats 02 beside 11, page 2 is empty
    private val pages = mapOf("0" to arrayOf("01", "02"), "1" to arrayOf("11", "02"), "2" to emptyArray())
    /**
     * pages.getValue throws for any page beyond 2, so an extra request fails the test rather than
     * being answered.
     */
    private val di = editorialDI { request ->
        json(sectionJson("2001", *pages.getValue(request.url.parameters["page"] ?: "0")))
    }
    private val editorialManager: EditorialManager by di.instance()

    private val section = Section(
        id = "2001",
        name = "Sports",
        url = "http://localhost:8900/api/section/apps/2001/cible_principale.json",
        widgets = listOf(
            Widget("w1", "Météo", "http://localhost:8900/api/weather/centre.json", Options(positionIndex = 1)),
            Widget("w2", "Vidéos", "http://localhost:8900/api/section/apps/100/cible_principale.json"),
        ),
    )

    // As the app's section screens compose them
    private val controller = SectionController(
        editorialManager,
        section,
        SectionComposer().add(FirstLargeArticleComposerStrategy()).add(WidgetsComposerStrategy()),
    )

    /**
     * An item that is neither an Article nor a Widget throws ClassCastException here.
     */
    private fun List<SectionItem>.names() = map { (it as? Article)?.let { a -> "${a.id}:${a.layout}" } ?: (it as Widget).name }

    @Test
    fun aSectionsPagesAreComposedWithItsWidgetsAndAFirstLargeArticle() = runBlocking<Unit> {
        // Météo is put at index 1 by its positionIndex. Vidéos has no position and ends up after
        // the articles.
        assertEquals(listOf("01:LARGE", "Météo", "02:NORMAL", "Vidéos"), controller.refresh(CachePolicy.IGNORE_CACHE).names())

        // The next page adds only the articles not loaded yet
        assertEquals(
            listOf("01:LARGE", "Météo", "02:NORMAL", "11:NORMAL", "Vidéos"),
            controller.nextPage().names(),
        )

        // An empty page ends the section: the items stay, and the next page is refused
        assertEquals(5, controller.nextPage().size)
        // nextPage is a suspend function, so the lambda needs its own runBlocking.
        assertThrows(NoMoreArticleException::class.java) { runBlocking { controller.nextPage() } }
    }
}
