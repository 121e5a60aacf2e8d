/*
 * Public serializable wrapper for videos under "videos", empty when the key is absent.
 */
package be.misafen.library.editorial.rest.digiteka.dto

import kotlinx.serialization.Serializable

@Serializable
data class DigitekaVideosListDTO(
    val videos: List<DigitekaVideoDTO> = emptyList()
)
