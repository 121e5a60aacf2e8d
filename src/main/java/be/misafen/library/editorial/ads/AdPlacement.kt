/*
 * Describes an ad slot by page, position and surrounding context, and derives a cache key from
 * these three in which every character other than a letter, digit, underscore or hyphen becomes an
 * underscore. For example, page home, position top 1 and context news/local give
 * home-top_1-news_local.
 */
package be.misafen.library.editorial.ads

/** Where an ad shows: a page type, a position on it and the content around it. */
interface AdPlacement {
    val page: String
    val position: String
    var positionIndex: Int
    var context: String
    var contentUrl: String?

    /** The placement's key in the WallyTag cache, usable as a file name. */
    val cacheKey: String
        get() = "$page-$position-$context".replace(Regex("[^A-Za-z0-9_-]"), "_")
}
