/*
 * Deserializes weather JSON, keyed by the SerialName names, and converts it to a Weather entity,
 * or to null when the observed temperature or icon is missing.
 */
package be.misafen.library.editorial.rest.dpi.dto.services

import be.misafen.library.editorial.entity.Weather
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WeatherDTO(
    @SerialName("obs_temperature") private val temperature: Int? = null,
    @SerialName("temp_min") private val temperatureMin: Int? = null,
    @SerialName("temp_max") private val temperatureMax: Int? = null,
    @SerialName("obs_weather_icon") private val icon: String? = null,
    private val date: String? = null,
    private val label: String? = null,
) {
    /**
     * A missing min or max becomes 0, so temperature 12 with an icon and no bounds yields min 0
     * and max 0.
     */
    fun toEntity(): Weather? = if (temperature != null && icon != null)
        Weather(
            temperature = temperature,
            temperatureMin = temperatureMin ?: 0,
            temperatureMax = temperatureMax ?: 0,
            icon = icon,
            date = date,
            label = label,
        ) else null
}
