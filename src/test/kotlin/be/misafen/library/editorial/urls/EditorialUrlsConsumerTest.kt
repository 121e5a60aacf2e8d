/*
 * Passes site URLs to the UrlsMediator of a default editorialDI container and checks the typed
 * result for each one. The cases cover every path shape the editorial consumer tells apart:
 * article and video ids, archive paths, sections, taxonomies, video lists and single videos from
 * their query parameters. A URL on another host gives null.
 */
package be.misafen.library.editorial.urls

import android.app.Application
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.editorial.editorialDI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialUrlsConsumerTest {

    private val urlsMediator: UrlsMediator by editorialDI().instance()

    @Test
    fun theSitesUrlsAreScannedIntoTheirArticleSectionOrVideo() {
        val site = "https://www.sample-gazette.example"
        assertEquals(ArticleScanResult("123456"), urlsMediator.scan("$site/123456/article/2024-05-01/un-titre"))
        // A video path scans to an ArticleScanResult, and the query string stays out of the id.
        assertEquals(ArticleScanResult("98765"), urlsMediator.scan("$site/region/centre/video/98765?from=home"))
        assertEquals(ArticleDamScanResult("2024/abc"), urlsMediator.scan("$site/archive/2024/abc?word=x"))
        assertEquals(SectionScanResult("2001"), urlsMediator.scan("$site/2001/sections/sports"))
        assertEquals(TaxonomyScanResult("42"), urlsMediator.scan("$site/42/dpi-authors/jean-dupont"))
        assertEquals(
            VideoListScanResult("555", "01234567", "12"),
            urlsMediator.scan("$site/videos/sports?param01=555&param02=01234567&param03=12"),
        )
        // The trailing slug after /videos/sports/ is what makes this a single video rather than a
        // list.
        assertEquals(
            VideoScanResult("556", "01234567", "12"),
            urlsMediator.scan("$site/videos/sports/un-but?param01=556&param02=01234567&param03=12"),
        )
        // Article pages of another site are not the app's
        assertNull(urlsMediator.scan("https://www.other.example/123456/article/2024-05-01/un-titre"))
    }
}
