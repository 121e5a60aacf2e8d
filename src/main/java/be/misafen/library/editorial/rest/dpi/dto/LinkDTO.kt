/*
 * Deserializes a link with a free-access flag and converts it to a Link entity only when complete.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Link
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LinkDTO(
    val title: String? = null,
    val url: String? = null,
    @SerialName("freeaccess") val freeAccess: Boolean = true,
) {

    fun toEntity(): Link? {
        // A missing or whitespace-only title or URL yields null, so callers can drop the link.
        if (title.isNullOrBlank() || url.isNullOrBlank()) return null
        return Link(title = title, url = url, freeAccess = freeAccess)
    }
}
