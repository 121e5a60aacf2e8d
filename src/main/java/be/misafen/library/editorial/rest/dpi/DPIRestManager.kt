/*
 * Fetches editorial content (menus, sections, articles, archive results, push lists, videos,
 * weather and stock) over the shared Ktor client and turns each response DTO into a domain entity.
 * Each method sends a GET request and takes its URL from a DPIAPIEndpoint built from the config,
 * from a URL carried by a section or article, or from a caller-supplied string. It then
 * deserializes the body into a DTO and calls that DTO's converter. Query-string paging goes
 * through pageBuilder, which adds a parameter only for pages above zero. Only loadMenu and
 * loadSectionDetails catch failures and return empty fallbacks; the other methods let request and
 * parsing errors propagate.
 */
package be.misafen.library.editorial.rest.dpi

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Menu
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.Stock
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.rest.EditorialHttpClient
import be.misafen.library.editorial.rest.EditorialRestManager
import be.misafen.library.editorial.rest.digiteka.dto.DigitekaVideoDetailsDTO
import be.misafen.library.editorial.rest.digiteka.dto.DigitekaVideoSectionDetailsDTO
import be.misafen.library.editorial.rest.digiteka.dto.DigitekaVideosListSectionDetailsDTO
import be.misafen.library.editorial.rest.dpi.dto.ArticleDTO
import be.misafen.library.editorial.rest.dpi.dto.MenuDTO
import be.misafen.library.editorial.rest.dpi.dto.PushListMenuDTO
import be.misafen.library.editorial.rest.dpi.dto.SectionDetailsDTO
import be.misafen.library.editorial.rest.dpi.dto.services.ForecastsDTO
import be.misafen.library.editorial.rest.dpi.dto.services.StockDTO
import be.misafen.library.editorial.rest.dpi.dto.services.WeatherDTO
import be.misafen.library.editorial.rest.rss.dto.SectionDetailsRSSDTO
import be.misafen.library.editorial.utils.CouldNotConvertArticleException
import be.misafen.library.editorial.utils.DigitekaUtils
import be.misafen.library.editorial.utils.NoStockException
import be.misafen.library.editorial.utils.NoVideoException
import be.misafen.library.editorial.utils.NoWeatherException

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class DPIRestManager(
    private val http: EditorialHttpClient,
    private val config: ConfigWrapper
) : EditorialRestManager() {

    /**
     * Built once from the config and shared by every method that needs a generated URL.
     */
    private val endpoint = DPIAPIEndpoint(config)

    /**
     * Entries are resolved against region.baseUrl so that relative links in the menu become usable
     * URLs.
     */
    override suspend fun loadMenu(region: Region) : Menu = try {

        http.client.request {
            url(endpoint.urlMenu(region))
            method = HttpMethod.Get
        }.body<MenuDTO>().toEntity(region.baseUrl)

    } catch (e : Exception) {
        // Any failure, whether network, HTTP or deserialization, is printed and replaced by a menu
        // with no entries, so callers of loadMenu never see an exception.
        e.printStackTrace()
        Menu(emptyList())
    }

    /**
     * Uses the same menu URL as loadMenu but has no catch, so failures reach the caller.
     */
    override suspend fun loadMenuWidgets(region: Region) : List<Widget> = http.client.request {
            url(endpoint.urlMenu(region))
            method = HttpMethod.Get
        }.body<MenuDTO>().sections.mapNotNull {
            // Sections whose toWidgetEntity returns null are dropped from the result.
            it.toWidgetEntity(region.baseUrl)
        }

    override suspend fun loadSectionDetails(section: Section, page: Int) : SectionDetails = try {

        // RSS sections are fetched as XML and parsed as a feed
        if (section.url.endsWith(".xml")) {
            http.client.request {
                url(section.url)
                // Asks explicitly for XML so that the body can be parsed as a feed; the page
                // argument is ignored on this branch.
                headers {
                    append(HttpHeaders.Accept, ContentType.Application.Xml.toString())
                }
                method = HttpMethod.Get
            }.body<SectionDetailsRSSDTO>().toEntity()
        } else {
            http.client.request {
                url(section.url)
                // The non-XML branch sends the section URL unchanged and adds paging as a query
                // parameter.
                pageBuilder(this, page)
                method = HttpMethod.Get
            }.body<SectionDetailsDTO>().toEntity(section.url, config)
        }

    } catch (e : Exception) {
        e.printStackTrace()
        // The fallback has blank text fields, two nulls and no items, so a failed load looks like
        // an empty section.
        SectionDetails("", "", "", "", "", "", null, null, emptyList())
    }

    /**
     * A count of 0 or below goes through the catching loadSectionDetails at page 0. Any other
     * count calls the count-specific URL with no catch.
     */
    override suspend fun loadSectionDetailsWithCount(
        section: Section,
        count: Int
    ) : SectionDetails = if (count < 1) {
        loadSectionDetails(section, 0)
    } else {
        http.client.request {
            url(endpoint.urlSectionWithCount(section, count))
            // Page 0 adds no parameter, so the count URL is sent as built.
            pageBuilder(this, 0)
            method = HttpMethod.Get
        }.body<SectionDetailsDTO>().toEntity(section.url, config)
    }

    /**
     * Entities are resolved against region.baseUrl, because this request has no section URL to use
     * as a base.
     */
    override suspend fun loadSectionDetailsForId(region: Region, id: String, target: String, page: Int) : SectionDetails = http.client.request {
        url(endpoint.urlSectionForId(region, id, target))
        pageBuilder(this, page)
        method = HttpMethod.Get
    }.body<SectionDetailsDTO>().toEntity(region.baseUrl, config)

    override suspend fun loadSectionDetailsForTaxonomy(region: Region, id: String, page: Int) : SectionDetails = http.client.request {
        url(endpoint.urlSectionForTaxonomy(region, id))
        pageBuilder(this, page)
        method = HttpMethod.Get
    }.body<SectionDetailsDTO>().toEntity(region.baseUrl, config)

    override suspend fun loadSectionDetailsForTaxonomy(section: Section, id: String, page: Int, sortByPubDate: Boolean) : SectionDetails = http.client.request {
        // The sort flag is handed to the endpoint, which builds it into the URL.
        url(endpoint.urlSectionForTaxonomy(section, sortByPubDate))
        pageBuilder(this, page)
        method = HttpMethod.Get
    }.body<SectionDetailsDTO>().toEntity(section.url, config)

    /**
     * No paging here; the article's own URL serves as the base for converted entries.
     */
    override suspend fun loadSectionDetailsForArticle(article: Article, count: Int) : SectionDetails = http.client.request {
        url(endpoint.urlSectionForArticle(article, count))
        method = HttpMethod.Get
    }.body<SectionDetailsDTO>().toEntity(article.url, config)

    override suspend fun loadArticleDetail(baseUrl: String, nid: String) : Article = http.client.request {
        url(endpoint.urlArticle(baseUrl, nid))
        method = HttpMethod.Get
    }.body<ArticleDTO>().toEntity(baseUrl, config) ?: throw CouldNotConvertArticleException()

    override suspend fun loadArchiveResult(region: Region, words: String, page: Int) : SectionDetails = http.client.request {
        url(endpoint.urlArchiveResult(region))
        // The search words travel as a query parameter, which Ktor URL-encodes.
        parameter("words", words)
        pageBuilder(this, page)
        method = HttpMethod.Get
    }.body<SectionDetailsDTO>().toEntity(region.baseUrl, config)

    override suspend fun loadArchiveDetail(baseUrl: String, damId: String) : Article = http.client.request {
        url(endpoint.urlArchiveDetail(baseUrl, damId))
        method = HttpMethod.Get
    }.body<ArticleDTO>().toEntity(baseUrl, config) ?: throw CouldNotConvertArticleException()

    /**
     * With no push-list config, no request is made and the result is an empty list.
     */
    override suspend fun loadPushLists(prefRegionId: String?) : List<PushList> = config.editorial.pushListConfig?.let { pushlist ->
        http.client.request {
            url(endpoint.urlPushList(pushlist))
            method = HttpMethod.Get
        }.body<PushListMenuDTO>().pushLists.mapNotNull {
            // Conversion depends on the preferred region, and lists that convert to null are
            // dropped.
            it.toEntity(prefRegionId)
        }
    } ?: emptyList()

    override suspend fun loadVideo(id: String, mdtk: String, zone: String) : Video = http.client.request {
        url(endpoint.urlVideoInfos(id, mdtk, zone))
        method = HttpMethod.Get
    }.body<DigitekaVideoDetailsDTO>().results?.toEntity(config) ?: throw NoVideoException()

    override suspend fun loadVideos(id: String, mdtk: String, zone: String) : List<Video> = http.client.request {
        url(endpoint.urlVideosInfos(id, mdtk, zone))
        method = HttpMethod.Get
    }.body<DigitekaVideosListSectionDetailsDTO>().results.firstOrNull()?.videos?.mapNotNull {
        it.toEntity(config)
    } ?: emptyList()

    override suspend fun loadVideoList(section: Section, page: Int) : List<Video> = section.url.let {
        // Paging is written into the URL itself by DigitekaUtils, not added as a query parameter.
        DigitekaUtils.addOrReplacePage(it, page)
    }.let { pageUrl ->
        if (pageUrl.contains("getvideolists")) {
            http.client.request {
                url(pageUrl)
                method = HttpMethod.Get
            }.body<DigitekaVideosListSectionDetailsDTO>().results.firstOrNull()?.videos?.mapNotNull {
                it.toEntity(config)
            } ?: emptyList()
        } else {
            http.client.request {
                url(pageUrl)
                method = HttpMethod.Get
            }.body<DigitekaVideoSectionDetailsDTO>().results.mapNotNull {
                it.toEntity(config)
            }
        }
    }

    /**
     * The caller supplies the full URL, so the endpoint builder is not involved.
     */
    override suspend fun loadWeather(url: String) : Weather = http.client.request {
        url(url)
        // A body that converts to null throws NoWeatherException.
        method = HttpMethod.Get
    }.body<WeatherDTO>().toEntity() ?: throw NoWeatherException()

    override suspend fun loadForecasts(url: String) : List<Weather> = http.client.request {
        url(url)
        method = HttpMethod.Get
    }.body<ForecastsDTO>().forecasts.mapNotNull {
        it.toEntity()
    }

    override suspend fun loadStock(url: String) : Stock = http.client.request {
        url(url)
        // A body that converts to null throws NoStockException.
        method = HttpMethod.Get
    }.body<StockDTO>().toEntity() ?: throw NoStockException()

    /**
     * Pages 0 and below add nothing, so the server applies its default page. For example, page 3
     * adds page=3, while page 0 leaves the URL unchanged.
     */
    private fun pageBuilder(builder: HttpRequestBuilder, page: Int) = page.takeIf { it > 0 }?.run {
        builder.parameter("page", this)
    }
}
