/*
 * Deserializes a response wrapping one video under "results", which stays null when absent.
 */
package be.misafen.library.editorial.rest.digiteka.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class DigitekaVideoDetailsDTO(
    val results: DigitekaVideoDTO? = null
)
