package be.misafen.library.editorial.rest.dpi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A relation to another DPI object, given by its object type and URI.
 */
@Serializable
internal data class ObjectRelationDTO(
    @SerialName("object_type") val type: String? = null,
    val uri: String? = null
)
