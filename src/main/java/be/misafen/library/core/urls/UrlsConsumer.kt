/*
 * Each consumer recognises its own URLs and answers null for any other; a match reports the
 * target's id.
 */
package be.misafen.library.core.urls

/** Recognises the URLs of one part of the app. */
interface UrlsConsumer {
    /** What [urlString] points at, or null when it is not one of this consumer's URLs. */
    fun scan(urlString: String): UrlScanResult?
}

/** What a URL points at: the id of an article, a section, a newspaper… */
interface UrlScanResult {
    val id: String
}
