package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * Configuration of Digiteka.
 */
@Serializable
data class DigitekaConfig(
    val mdtkZoneArticles: Map<String, String>? = null,
    val mdtkZoneVideos: Map<String, String>? = null,
    /** The video server (Ultimedia), without a trailing slash. */
    val baseUrl: String = "https://www.ultimedia.com",
)
