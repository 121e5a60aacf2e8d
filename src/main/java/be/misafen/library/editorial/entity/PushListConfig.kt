/*
 * Serializable pair of a base URL and a path, both required when decoding because neither has a
 * default.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class PushListConfig(
    val baseUrl: String,
    val path: String
)
