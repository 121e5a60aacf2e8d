/*
 * Decodes an image description with kotlinx.serialization and turns it into an Image entity. The
 * payload has two layers: Crops names a key for each crop size, and the crop_definitions map turns
 * each key into a URL. toEntity looks up every named key in that map and passes each URL through
 * absoluteUrlHttps with the caller's baseUrl. It then fills the entity's per-size URL fields and a
 * name-to-URL map. The default crop is required, and every other size falls back to it.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON fields decode to null, or to false for bottom_box.
 */
@Serializable
data class ImageDTO(
    val caption: String? = null,
    val credit: String? = null,

    val crops: Crops? = null,

    @SerialName("crop_definitions")
    val cropsDefinition: Map<String, CropDefinition>? = null,

    @SerialName("bottom_box")
    val bottomBox: Boolean = false,
) {

    /**
     * Each value is a key into cropsDefinition, not a URL, so a null or unknown key leaves that
     * size on the default URL.
     */
    @Serializable
    data class Crops(
        val small: String? = null,
        val medium: String? = null,
        val large: String? = null,
        val default: String? = null,
        var pano: String? = null,
        var eventMedium: String? = null,
        var eventLarge: String? = null,
        val small_16_9: String? = null,
        val medium_16_9: String? = null,
        val large_16_9: String? = null,
        val small_4_3: String? = null,
        val medium_4_3: String? = null,
        val large_4_3: String? = null,
        val small_1_1: String? = null,
        val medium_1_1: String? = null,
        val large_1_1: String? = null,
    )

    /**
     * url can be relative, since toEntity resolves it against baseUrl.
     */
    @Serializable
    data class CropDefinition(val url: String? = null)

    /**
     * Returns null when there is no crop_definitions map, when crops or its default key is missing
     * or not in the map, when that entry has no url, or when absoluteUrlHttps returns null for it.
     */
    fun toEntity(baseUrl: String): Image? {
        val cropsDefinition = cropsDefinition ?: return null
        /**
         * Example: default = "d1" with crop_definitions {"d1": {"url": "/a.jpg"}} gives defaultUrl
         * = absoluteUrlHttps("/a.jpg", baseUrl).
         */
        val defaultCropDefinition = cropsDefinition[crops?.default] ?: return null
        val defaultUrl = absoluteUrlHttps(defaultCropDefinition.url ?: return null, baseUrl) ?: return null
        // Every other crop falls back to the default crop's URL when missing
        val smallUrl = cropsDefinition[crops?.small]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        /**
         * A null from absoluteUrlHttps also drops to defaultUrl here, whereas for the default crop
         * it makes toEntity return null.
         */
        val mediumUrl = cropsDefinition[crops?.medium]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val largeUrl = cropsDefinition[crops?.large]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val panoUrl = cropsDefinition[crops?.pano]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val eventMediumUrl = cropsDefinition[crops?.eventMedium]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val eventLargeUrl = cropsDefinition[crops?.eventLarge]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl

        val small_16_9Url = cropsDefinition[crops?.small_16_9]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val medium_16_9Url = cropsDefinition[crops?.medium_16_9]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val large_16_9Url = cropsDefinition[crops?.large_16_9]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl

        val small_4_3Url = cropsDefinition[crops?.small_4_3]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val medium_4_3Url = cropsDefinition[crops?.medium_4_3]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val large_4_3Url = cropsDefinition[crops?.large_4_3]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl

        val small_1_1Url = cropsDefinition[crops?.small_1_1]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val medium_1_1Url = cropsDefinition[crops?.medium_1_1]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl
        val large_1_1Url = cropsDefinition[crops?.large_1_1]?.url?.let { absoluteUrlHttps(it, baseUrl) } ?: defaultUrl

        /**
         * Keys are fixed names matching the Crops properties, not the payload's key strings. The
         * default crop has no entry here and is passed only as defaultUrl.
         */
        val cropsUrl = hashMapOf(
            "small" to smallUrl,
            "medium" to mediumUrl,
            "large" to largeUrl,
            "pano" to panoUrl,
            "eventMedium" to eventMediumUrl,
            "eventLarge" to eventLargeUrl,
            "small_16_9" to small_16_9Url,
            "medium_16_9" to medium_16_9Url,
            "large_16_9" to large_16_9Url,
            "small_4_3" to small_4_3Url,
            "medium_4_3" to medium_4_3Url,
            "large_4_3" to large_4_3Url,
            "small_1_1" to small_1_1Url,
            "medium_1_1" to medium_1_1Url,
            "large_1_1" to large_1_1Url,
        )

        /**
         * A blank but non-null caption gets no prefix, yet it is still stored unchanged in caption
         * below.
         */
        val captionPrefix = if (caption.isNullOrBlank()) "" else "$caption "
        /**
         * Example: caption "Sunset" with credit "Staff" gives "Sunset Staff". A null caption with
         * "Staff" gives "Staff". "Sunset" with a blank credit gives "Sunset " with a trailing
         * space. Both blank give "".
         */
        val newCredit = if (credit.isNullOrBlank()) captionPrefix else "$captionPrefix$credit"

        /**
         * Null caption and credit become empty strings, and isPlaceholder is always false from this path.
         */
        return Image(
            caption = caption ?: "",
            credit = credit ?: "",
            displayTitle = newCredit,
            bottomBox = bottomBox,
            isPlaceholder = false,
            defaultUrl = defaultUrl,
            smallUrl = smallUrl,
            mediumUrl = mediumUrl,
            largeUrl = largeUrl,
            panoUrl = panoUrl,
            eventMediumUrl =  eventMediumUrl,
            eventLargeUrl = eventLargeUrl,
            smallUrl169 = small_16_9Url,
            mediumUrl169 = medium_16_9Url,
            largeUrl169 = large_16_9Url,
            smallUrl43 = small_4_3Url,
            mediumUrl43 = medium_4_3Url,
            largeUrl43 = large_4_3Url,
            smallUrl11 = small_1_1Url,
            mediumUrl11 = medium_1_1Url,
            largeUrl11 = large_1_1Url,
            cropsMap = cropsUrl,
        )
    }

}
