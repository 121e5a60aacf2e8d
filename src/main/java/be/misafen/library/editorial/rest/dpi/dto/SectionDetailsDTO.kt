/*
 * Turns a section payload from either the editorial or the partner endpoint into a SectionDetails
 * entity. toEntity chooses the partner-article mapping when articles is present, and otherwise
 * merges editorial fields with their partner equivalents.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.rest.partner.dto.PartnerArticleDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so either payload shape deserializes into this one class.
 */
@Serializable
internal data class SectionDetailsDTO(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val context: String? = null,
    val breadcrumb: String? = null,
    val link: String? = null,
    val packages: List<ArticleDTO>? = null,
    val pager: PagerDTO? = null,


    // Fields from partner endpoint
    val tid: String? = null,
    val name: String? = null,
    @SerialName("related_articles")
    val relatedArticles: List<ArticleDTO>? = null,
    val logo: String? = null,
    val articles: List<PartnerArticleDTO>? = null,
) {
    /**
     * totalResults becomes 0 when the pager object omits it.
     */
    @Serializable
    data class PagerDTO(
        val totalResults: Int = 0
    )

    fun toEntity(baseUrl: String, config: ConfigWrapper): SectionDetails {
        /**
         * A non-null articles list, even an empty one, selects this branch; totalResults is its
         * size, so three articles give 3.
         */
        articles?.let {
            return SectionDetails(
                id = title.orEmpty(), // both id and title take the title
                breadcrumb = "/", // non-empty breadcrumb for partner sections
                context = "/",
                description = "",
                title = title.orEmpty(),
                link = link.orEmpty(),
                imageUrl = logo ,
                totalResults = it.size,
                articles = it.map { article -> article.toEntity() }
            )
        }

        /**
         * Editorial fields win over partner ones, and totalResults stays null without a pager.
         * Articles come from packages, else related_articles, else an empty list, and entries
         * whose toEntity returns null are dropped.
         */
        return SectionDetails(
            id = id ?: tid.orEmpty(), // partner version
            breadcrumb = breadcrumb ?: "/",
            context = context ?: "/",
            description = description.orEmpty(),
            title = title ?: name.orEmpty(), // partner version
            link = link.orEmpty(),
            imageUrl = null,
            totalResults = pager?.totalResults,
            articles = (packages ?: relatedArticles /* partner version */ ?: emptyList())
                .mapNotNull { it.toEntity(baseUrl = baseUrl, config = config, sectionContext = context) },
        )
    }
}
