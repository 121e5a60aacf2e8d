/*
 * Serializable holder for a package layout's optional name, which defaults to null when the key is
 * absent.
 */
package be.misafen.library.editorial.rest.dpi.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PackageLayoutDTO(
    val name: String? = null
)
