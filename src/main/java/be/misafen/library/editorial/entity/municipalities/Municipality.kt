/*
 * Pairs a postal code with a locality name, both stored as serializable strings.
 */
package be.misafen.library.editorial.entity.municipalities

import kotlinx.serialization.Serializable

@Serializable
data class Municipality(
    val postalCode: String,
    val locality: String
)
