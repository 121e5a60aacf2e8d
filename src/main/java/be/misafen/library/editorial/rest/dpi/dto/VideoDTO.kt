/*
 * Decodes one video record with kotlinx.serialization and maps it to a Video entity, returning
 * null when a required field is missing. The iframe URL is given a "native" entry built from the
 * device OS name, then used both as the iframe and as the fallback URL.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.Video
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a record that lacks any key still decodes.
 */
@Serializable
data class VideoDTO(
    val nid: String? = null,
    val type: String? = null,
    val title: String? = null,
    val vid: String? = null,
    val thumbnail: String? = null,
    val content: String? = null,
    val url: String? = null,
    @SerialName("url_iframe") val urlIframe: String? = null,
    val lengthVideo: Int? = null,
    val geolocId: String? = null
) {
    fun toEntity(config: ConfigWrapper): Video? {
        // Blank strings count as missing, so an id of spaces returns null just like an absent one.
        if (nid.isNullOrBlank() || vid.isNullOrBlank() || title.isNullOrBlank()) {
            return null
        }

        // The OS name is lowercased first, so "Android" is passed to URLUtils.with as
        // native=android.
        val iframe = if (!urlIframe.isNullOrBlank()) URLUtils.with(
            urlIframe,
            mapOf("native" to config.deviceUtils.getOsName().lowercase())
        ) else null

        // Falls back to the iframe URL when no direct URL is given
        val url = url ?: iframe ?: return null

        // The same thumbnail is used for every thumbnail size
        return Video(
            id = nid,
            videoId = vid,
            title = title,
            url = url,
            lengthVideo = lengthVideo ?: 0,
            iframe = iframe,
            description = content,
            imageOriginal = thumbnail,
            image = thumbnail,
            imageHigh = thumbnail,
            imageLarge = thumbnail,
            geolocId = geolocId
        )
    }
}
