/*
 * Deserializes a response listing videos under "results", defaulting to empty when absent.
 */
package be.misafen.library.editorial.rest.digiteka.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class DigitekaVideoSectionDetailsDTO(
    val results: List<DigitekaVideoDTO> = emptyList(),
)
