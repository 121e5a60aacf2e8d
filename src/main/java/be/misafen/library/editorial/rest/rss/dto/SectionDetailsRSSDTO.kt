/*
 * Converts a serializable RSS section DTO into a SectionDetails entity.
 */
package be.misafen.library.editorial.rest.rss.dto

import be.misafen.library.editorial.entity.SectionDetails
import kotlinx.serialization.Serializable

@Serializable
data class SectionDetailsRSSDTO(
    var title: String? = null,
    var link: String? = null,
    var articles: MutableList<ArticleRSSDTO> = mutableListOf()
) {
    /**
     * Null fields become empty strings, and the title doubles as the id; totalResults counts all
     * DTO articles, so three articles where one maps to null give 3 but keep two.
     */
    fun toEntity(): SectionDetails =
        SectionDetails(
            title = title.orEmpty(),
            breadcrumb = "/",
            context = "/",
            description = "",
            id = title.orEmpty(),
            link = link.orEmpty(),
            totalResults = articles.size,
            articles = articles.mapNotNull { it.toEntity() }
        )
}
