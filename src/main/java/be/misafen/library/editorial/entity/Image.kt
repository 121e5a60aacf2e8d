/*
 * Holds an image's caption, credit, display flags, one URL per size and aspect ratio, and a map of
 * named crops. Any size or ratio URL left unset falls back to defaultUrl, so a single URL can
 * stand in for every variant, as the secondary constructor does.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing URL key takes the value of the decoded defaultUrl, because the defaults
 * read it; defaultUrl must stay declared before the fields that use it.
 */
@Serializable
class Image(
    val caption: String = "",
    val credit: String = "",
    val displayTitle: String = "",
    val bottomBox: Boolean = false,
    val isPlaceholder: Boolean = false,
    val defaultUrl: String = "",
    val smallUrl: String = defaultUrl,
    val mediumUrl: String = defaultUrl,
    val largeUrl: String = defaultUrl,
    val panoUrl: String = defaultUrl,
    val eventMediumUrl: String = defaultUrl,
    val eventLargeUrl: String = defaultUrl,
    val smallUrl169: String = defaultUrl,
    val mediumUrl169: String = defaultUrl,
    val largeUrl169: String = defaultUrl,
    val smallUrl43: String = defaultUrl,
    val mediumUrl43: String = defaultUrl,
    val largeUrl43: String = defaultUrl,
    val smallUrl11: String = defaultUrl,
    val mediumUrl11: String = defaultUrl,
    val largeUrl11: String = defaultUrl,
    val cropsMap: Map<String, String> = mapOf(),
) {
    // Uses the same URL for every size and ratio.
    constructor(singleUrl: String, isPlaceholder: Boolean = false) : this(
        defaultUrl = singleUrl,
        isPlaceholder = isPlaceholder,
    )
}
