/*
 * Wraps the facet list as one serializable root object for configuration.
 */
package be.misafen.library.facets.entity

import kotlinx.serialization.Serializable

@Serializable
data class FacetsConfig(
    val facets: List<Facet>,
)
