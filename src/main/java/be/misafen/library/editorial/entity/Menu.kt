/*
 * Serializable menu with a required list of sections and an optional defcon number.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sections list is read from and written to the serialized key "main"; a missing defcon
 * decodes as null.
 */
@Serializable
data class Menu(
    @SerialName("main")
    val sections: List<Section>,
    val defcon: Int? = null,
)
