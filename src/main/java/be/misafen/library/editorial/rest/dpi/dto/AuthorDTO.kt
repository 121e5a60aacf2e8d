package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.entity.Author
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for the vocabulary Author.
 */
@Serializable
data class AuthorDTO(
    override val name: String? = null,
    override val feed: String? = null,
    val quality: String? = null,
    val redaction: String? = null,
    val thumbnail: String? = null,
    @SerialName("dessin_author") val dessinAuthor: String? = null,
    @SerialName("photo_edito") val photoEdito: String? = null,
    @SerialName("is_clickable") val isClickable: Boolean = false
) : TaxonomyTermDTO {

    /**
     * Returns the Author or `null` when name is null.
     */
    fun toEntity(baseUrl: String): Author? {
        // A null name leaves through the elvis return before Author is built, so no URL is
        // resolved for it. The three image paths are resolved against baseUrl, and blank ones
        // become null, while quality and redaction pass through unchanged.
        return Author(
            name = name ?: return null,
            id = extractId(),
            quality = quality,
            redaction = redaction,
            drawingUrl = getUrl(baseUrl, dessinAuthor),
            photoUrl = getUrl(baseUrl, photoEdito),
            thumbnailUrl = getUrl(baseUrl, thumbnail),
            isClickable = isClickable
        )
    }

    /**
     * Resolves [path] against [baseUrl], or `null` when the path is null or blank.
     */
    private fun getUrl(baseUrl: String, path: String?): String? =
        if (path != null && !path.isBlank()) URLUtils.with(baseUrl, path) else null
}
