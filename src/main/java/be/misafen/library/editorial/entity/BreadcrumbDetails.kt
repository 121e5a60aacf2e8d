/*
 * Serializable id and name pair; missing JSON fields decode as empty strings.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class BreadcrumbDetails(
    val id: String = "",
    val name: String = "",
)
