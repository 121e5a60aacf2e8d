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
     * Count is the raw article total, so it exceeds containers whenever an article converts to
     * null.
     */
    fun toEntity(): SectionDetails =
        SectionDetails(
            title = title.orEmpty(),
            title2 = "/",
            nameSlug = "/",
            bodyClass = "",
            path = title.orEmpty(),
            shareUrl = link.orEmpty(),
            count = articles.size,
            containers = articles.mapNotNull { it.toEntity() }
        )
}
