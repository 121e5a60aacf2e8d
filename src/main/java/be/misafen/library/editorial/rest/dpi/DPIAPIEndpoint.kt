/*
 * Builds request URLs for the editorial API and the Digiteka video API from regions, sections,
 * articles and the injected configuration. Most editorial paths are joined onto a base URL through
 * URLUtils.with and carry a product segment from the editorial config, or "apps" when that is
 * null. The Digiteka helpers instead concatenate onto the Digiteka base URL. Count and article
 * helpers check their input first and throw dedicated exceptions.
 */
package be.misafen.library.editorial.rest.dpi

import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.PushListConfig
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.utils.MissingMainDestinationException
import be.misafen.library.editorial.utils.MissingMainSectionException
import be.misafen.library.editorial.utils.WrongArticleCountException
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.appendPathSegments

class DPIAPIEndpoint(private val config: ConfigWrapper) {
    fun urlMenu(region: Region): String =
        URLUtils.with(region.baseUrl, region.path)

    fun urlSectionForId(region: Region, id: String, target: String): String = urlSectionForId(region.baseUrl, id, target)

    fun urlSectionForTaxonomy(region: Region, id: String): String = urlSectionForTaxonomy(region.baseUrl, id)

    fun urlSectionForTaxonomy(section: Section, sortByPubDate: Boolean = false): String {
        // The sort parameter is appended as a literal query string, so the stored section URL is
        // returned unchanged when sorting is off.
        return if (sortByPubDate)
            "${section.url}?sort=editorialpublicationdate"
        else
            section.url
    }

    fun urlSectionForTaxonomy(baseUrl: String, id: String): String {
        return URLUtils.with(baseUrl, "api/taxonomy/${getProduct()}/$id.json")
    }

    fun urlSectionForId(baseUrl: String, id: String, target: String): String {
        return URLUtils.with(baseUrl, "api/section/${getProduct()}/$id/$target.json")
    }

    // Rewrites the last path segment of the section url so that it requests `count` articles
    @Throws(WrongArticleCountException::class)
    fun urlSectionWithCount(section: Section, count: Int): String {
        // Zero or negative counts are rejected before the URL is parsed.
        if (count <= 0) throw WrongArticleCountException()
        return URLBuilder(section.url).apply {
            val path = encodedPath.split("/")
                .toMutableList()
            // The path is cleared so appendPathSegments rebuilds it from the edited segment list
            // rather than adding to the old path.
            encodedPath = ""
            path.removeLastOrNull()?.let {
                // A numeric last segment is replaced outright, e.g. count 5 turns 10.json into
                // 5.json; otherwise the count is nested under it, so news.json becomes
                // news/5.json.
                if (it.first().isDigit()) path.add("$count.json")
                else path.add(it.replace(".json", "/$count.json"))
            }
            appendPathSegments(path)
        }.buildString()
    }

    @Throws(MissingMainDestinationException::class, MissingMainSectionException::class, WrongArticleCountException::class)
    fun urlSectionForArticle(article: Article, count: Int): String {
        // The checks run in this order, so a bad count is reported even when the destination or
        // section is also blank.
        if (count <= 0) throw WrongArticleCountException()
        if (article.mainDestination.isBlank()) throw MissingMainDestinationException()
        val mainDestination = article.mainDestination
        if (article.mainSection.isBlank()) throw MissingMainSectionException()
        val mainSection = article.mainSection

        // The article's own URL is the base here, not a region base URL.
        return URLUtils.with(article.url, "api/section/${getProduct()}/$mainDestination/$mainSection/$count.json")
    }

    fun urlArticle(baseUrl: String, id: String): String =
        URLUtils.with(baseUrl, "api/article/${getProduct()}/$id.json")

    fun urlArticleShortWeb(region: Region, nid: String): String {
        return URLUtils.with(region.baseUrl, "node/$nid")
    }

    fun urlArchiveResult(region: Region): String =
        URLUtils.with(region.baseUrl, "api/archive-result/${getProduct()}.json")

    fun urlArchiveDetail(baseUrl: String, damId: String): String =
        URLUtils.with(baseUrl, "api/archive-detail/${getProduct()}/$damId.json")

    fun urlPushList(config: PushListConfig): String =
        URLUtils.with(config.baseUrl, config.path)

    fun urlVideoInfos(id: String, mdtk: String, zone: String): String =
        "${config.digiteka.baseUrl}/api/search/getvideoinfos/datatype/json/mdtk/$mdtk/zone/$zone/videoid/$id"

    fun urlVideosInfos(id: String, mdtk: String, zone: String) =
        "${config.digiteka.baseUrl}/api/search/getvideolists/videolistid/$id/datatype/json/mdtk/$mdtk/zone/$zone"

    private fun getProduct(): String = config.editorial.product ?: "apps"
}
