/*
 * Serializable titled group of Link values; every property has a default, so input missing those
 * fields still decodes.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class LinksList (
    val title: String = "",
    val links: List<Link> = emptyList(),
    val bottomBox: Boolean = false,
)
