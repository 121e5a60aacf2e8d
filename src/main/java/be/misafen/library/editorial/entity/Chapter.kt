/*
 * Serializable name and id pair; both fields are required when decoding JSON.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class Chapter(
    val name: String,
    val id: String,
)
