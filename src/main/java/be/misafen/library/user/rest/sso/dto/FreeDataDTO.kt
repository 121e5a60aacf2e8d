/*
 * Maps serialized thematic free data to a FreeData entity by unwrapping the nested value.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.FreeData
import kotlinx.serialization.Serializable

/**
 * Transport object for freeData
 */
@Serializable
data class FreeDataDTO(
    val thematique: ThemathiqueDTO? = null,
) {
    @Serializable
    data class ThemathiqueDTO(val value: String? = null)

    /**
     * A missing thematique and a missing value both produce FreeData with null.
     */
    fun toEntity() = FreeData(thematique?.value)
}
