package be.misafen.library.editorial.entity

import be.misafen.library.editorial.rest.dpi.dto.SectionDTO
import kotlinx.serialization.Serializable

/**
 * Configuration to use in your app
 *
 * @property product The name of the product
 * @property defaultRegion Region to use if nothing is found
 * @property pushListConfig Configuration of the fields of the PushList table in the DB
 * @property regionsPref `Map<String, List<Region>>` Set region preferences by package name.
 *                       Priority from left to right.
 * @property singleRegions `Map<String, Region>` For FDLs receiving only one region. `String` is
 *                         the first part of the assets root. Typically : `be.misafen`
 * @property singleSections `Map<String, SectionDTO>` For FDLs receiving only one section. `String`
 *                          is the first part of the assets root. Typically : `be.misafen`
 * @property urlPatterns List<String> For checking the link in a webView
 * @property imagePlaceholder Path to the placeholder image
 */
@Serializable
data class EditorialConfig(
    val defaultRegion: Region,
    val regionsPref: Map<String, List<Region>> = emptyMap(),
    val pushListConfig: PushListConfig? = null,
    val singleRegions: Map<String, Region> = emptyMap(),
    val singleSections: Map<String, SectionDTO> = emptyMap(),
    val product: String? = null,
    val urlPatterns: List<String> = emptyList(),
    val imagePlaceholder: String? = null,
    val cookieStage: String? = null,
    val domain: String? = null
)
