/*
 * Weather reading: temperature, its minimum and maximum, and an icon.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * Input without date or label still decodes; both default to null.
 */
@Serializable
data class Weather(
    val temperature: Int,
    val temperatureMin: Int,
    val temperatureMax: Int,
    val icon: String,
    val date: String? = null,
    val label: String? = null
)
