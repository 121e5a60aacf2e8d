/*
 * Declares the editorial server as a set of suspending loads that return app entities.
 * Implementations supply every load except loadSubMenu. loadSubMenu turns the url parameter into a
 * Region with Region.from and returns the sections of that region's menu. When Region.from returns
 * null, loadSubMenu gives an empty list instead of calling the server.
 */
package be.misafen.library.editorial.rest

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Menu
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.Stock
import be.misafen.library.editorial.entity.Video
import be.misafen.library.editorial.entity.Weather
import be.misafen.library.editorial.entity.Widget

/** The editorial server: menus, sections, articles, push lists, videos and the service widgets. */
abstract class EditorialRestManager {
    /**
     * loadSubMenu also calls this, so an implementation's menu loading serves sub menus as well.
     */
    abstract suspend fun loadMenu(region: Region): Menu
    abstract suspend fun loadMenuWidgets(region: Region): List<Widget>

    /** The sections of a sub menu: the menu at the `url` parameter (the sub menu's topics URL). */
    open suspend fun loadSubMenu(parameters: Map<String, String>): List<Section> =
        Region.from(parameters["url"])?.let { loadMenu(it).sections } ?: emptyList()

    abstract suspend fun loadSectionDetails(section: Section, page: Int): SectionDetails
    abstract suspend fun loadSectionDetailsWithCount(section: Section, count: Int): SectionDetails
    abstract suspend fun loadSectionDetailsForId(region: Region, id: String, target: String, page: Int): SectionDetails
    /**
     * Two overloads exist: this one starts from a Region, and the next starts from a Section and
     * adds sortByPubDate.
     */
    abstract suspend fun loadSectionDetailsForTaxonomy(region: Region, id: String, page: Int): SectionDetails
    abstract suspend fun loadSectionDetailsForTaxonomy(section: Section, id: String, page: Int, sortByPubDate: Boolean): SectionDetails
    abstract suspend fun loadSectionDetailsForArticle(article: Article, count: Int): SectionDetails
    /**
     * Articles are looked up from a base URL plus an nid, which matches the id that
     * ArticleScanResult carries.
     */
    abstract suspend fun loadArticleDetail(baseUrl: String, nid: String): Article
    abstract suspend fun loadArchiveResult(region: Region, words: String, page: Int): SectionDetails
    /**
     * Archived articles are keyed by a damId instead, which matches ArticleDamScanResult.
     */
    abstract suspend fun loadArchiveDetail(baseUrl: String, damId: String): Article
    abstract suspend fun loadPushLists(prefRegionId: String?): List<PushList>
    /**
     * The mdtk and zone arguments match the fields of VideoScanResult and VideoListScanResult.
     */
    abstract suspend fun loadVideo(id: String, mdtk: String, zone: String): Video
    abstract suspend fun loadVideos(id: String, mdtk: String, zone: String): List<Video>
    abstract suspend fun loadVideoList(section: Section, page: Int): List<Video>
    /**
     * Weather, forecasts and stock are loaded from a full URL rather than from a Region.
     */
    abstract suspend fun loadWeather(url: String): Weather
    abstract suspend fun loadForecasts(url: String): List<Weather>
    abstract suspend fun loadStock(url: String): Stock
}
