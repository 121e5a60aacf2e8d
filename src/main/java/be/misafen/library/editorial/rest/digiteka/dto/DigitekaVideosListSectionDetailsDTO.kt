/*
 * Serializable wrapper whose results default to an empty list when absent.
 */
package be.misafen.library.editorial.rest.digiteka.dto

import kotlinx.serialization.Serializable

@Serializable
data class DigitekaVideosListSectionDetailsDTO(
    val results: List<DigitekaVideosListDTO> = listOf()
)
