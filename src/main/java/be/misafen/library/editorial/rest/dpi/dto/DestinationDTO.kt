/*
 * Holds a destination read from serialized data, where any field may be missing, and converts it
 * into a Destination entity.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Destination
import kotlinx.serialization.Serializable

@Serializable
internal data class DestinationDTO(
    val url: String? = null,
    val code: String? = null,
    val name: String? = null,
    val layout: String? = null,
) {
    fun toEntity(): Destination? {
        // Any null or blank field rejects the whole record, so a blank layout alone makes the
        // result null.
        if (url.isNullOrBlank() || code.isNullOrBlank() || name.isNullOrBlank() || layout.isNullOrBlank()) return null
        return Destination(url, code, name, layout)
    }
}
