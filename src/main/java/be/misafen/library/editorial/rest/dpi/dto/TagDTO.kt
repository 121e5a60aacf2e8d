/*
 * Serializable tag payload that becomes a Tag entity only when both its name and its extracted id
 * are non-blank.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Tag
import kotlinx.serialization.Serializable

@Serializable
data class TagDTO(
    override val name: String? = null,
    override val feed: String? = null
) : TaxonomyTermDTO {

    fun toEntity(type: String): Tag? {
        val id = extractId()
        return if (!name.isNullOrBlank() && !id.isNullOrBlank()) {
            Tag(
                type = Tag.Type.from(type),
                id = id,
                name = name
            )
        } else {
            // A missing or blank name or id yields null instead of an incomplete entity.
            null
        }
    }
}
