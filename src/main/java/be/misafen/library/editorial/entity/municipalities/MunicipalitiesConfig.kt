/*
 * Wraps a list of municipalities so kotlinx.serialization reads and writes them under one
 * municipalities field.
 */
package be.misafen.library.editorial.entity.municipalities

import kotlinx.serialization.Serializable

@Serializable
data class MunicipalitiesConfig(
    val municipalities: List<Municipality>
)
