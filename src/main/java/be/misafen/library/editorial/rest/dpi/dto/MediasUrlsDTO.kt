/*
 * Serializable pair of optional video and podcast URLs, where a key missing from the input leaves
 * null.
 */
package be.misafen.library.editorial.rest.dpi.dto

import kotlinx.serialization.Serializable

@Serializable
data class MediasUrlsDTO(
        val video: String? = null,
        val podcast: String? = null
)
