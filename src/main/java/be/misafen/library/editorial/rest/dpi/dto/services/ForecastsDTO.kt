/*
 * Serializable forecast payload holding two optional text stamps and a list of WeatherDTO entries.
 */
package be.misafen.library.editorial.rest.dpi.dto.services

import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode as null or an empty list.
 */
@Serializable
internal data class ForecastsDTO(
    val generated: String? = null,
    val irmlastupdate: String? = null,
    val forecasts: List<WeatherDTO> = listOf(),
)
