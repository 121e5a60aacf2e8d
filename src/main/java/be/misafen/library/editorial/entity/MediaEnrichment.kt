/*
 * Wraps the server's media type name in a serializable value. from trims its input and returns
 * null when nothing is left, so " video " becomes MediaEnrichment("video") and "  " becomes null.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

/** A kind of media that enriches an article (a video, a sound, a gallery…), as the server names it. */
@Serializable
data class MediaEnrichment(val type: String) {
    companion object {
        /** A blank value names nothing. */
        fun from(value: String): MediaEnrichment? = value.trim().takeIf { it.isNotEmpty() }?.let(::MediaEnrichment)
    }
}
