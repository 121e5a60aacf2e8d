/*
 * Serializable breadcrumb payload mapped to a BreadcrumbDetails entity, with code becoming its id.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.BreadcrumbDetails
import kotlinx.serialization.Serializable

@Serializable
data class BreadcrumbDetailsDTO(
    val code: String? = null,
    val name: String? = null
) {
    fun toEntity(): BreadcrumbDetails? {
        // A code or name that is null or whitespace-only yields null instead of an entity.
        return if (code.isNullOrBlank() || name.isNullOrBlank()) {
            null
        } else BreadcrumbDetails(
            id = code,
            name = name
        )
    }
}
