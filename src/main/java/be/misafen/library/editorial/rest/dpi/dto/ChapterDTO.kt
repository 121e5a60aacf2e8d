/*
 * Serializable chapter payload mapped field for field onto a Chapter entity.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Chapter
import kotlinx.serialization.Serializable

@Serializable
data class ChapterDTO(
    val name: String? = null,
    val id: String? = null
) {
    fun toEntity(): Chapter? {
        // Only null or empty values are rejected, so a whitespace-only name or id still produces a
        // Chapter.
        return if (name.isNullOrEmpty() || id.isNullOrEmpty()) {
            null
        } else Chapter(
            name = name,
            id = id
        )
    }
}
