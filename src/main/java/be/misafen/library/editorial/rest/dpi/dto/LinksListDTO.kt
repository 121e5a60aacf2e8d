/*
 * Deserializes a titled group of links and converts it to a LinksList entity, silently dropping
 * links that LinkDTO.toEntity rejects.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.LinksList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LinksListDTO(
    val title: String? = null,
    val links: List<LinkDTO>? = null,
    @SerialName("bottom_box") val bottomBox: Boolean = false,
) {
    fun toEntity(): LinksList? {

        val linkList = links
            ?.mapNotNull { dto -> dto.toEntity() }

        // Returns null for a blank title or when no valid link remains, e.g. a missing links array
        // or every link lacking a URL.
        if (title.isNullOrBlank() || linkList.isNullOrEmpty()) return null

        return LinksList(
            title = title,
            links = linkList,
            bottomBox = bottomBox,
        )
    }
}
