/*
 * Describes a taxonomy term as received. extractId takes the last run of digits that follows a
 * slash and precedes .json, a slash, a query or the end, so /12/authors/34.json gives 34.
 */
package be.misafen.library.editorial.rest.dpi.dto

/** A taxonomy term as the server sends it: its [name] and the [feed] of its section. */
interface TaxonomyTermDTO {
    val name: String?
    val feed: String?

    /**
     * The term id: the last number of the feed path, e.g. 123 in `api/taxonomy/apps/123.json` or
     * in `/123/dpi-authors/`; null without one.
     */
    fun extractId(): String? = feed?.let { feed ->
        Regex("/(\\d+)(?=\\.json|/|\\?|$)").findAll(feed).lastOrNull()?.groupValues?.get(1)
    }
}
