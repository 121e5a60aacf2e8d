/*
 * Serializable configuration entry pairing an edition name with its URL, background, two image
 * paths and facet IDs.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
data class NewspapersChildConfig(
    val id: String,
    val editionName: String,
    val url: String,
    val background: String,
    val imagePath: String,
    val imageNavBarPath: String,
    val facetIds: List<String>
)
