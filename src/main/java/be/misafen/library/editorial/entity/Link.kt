/*
 * Serializable data holding one link's title and URL, plus a flag for whether access is free.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class Link (
    val title: String,
    val url: String,
    val freeAccess: Boolean,
)
