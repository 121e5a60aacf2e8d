/*
 * Holds one serializable newspaper issue, whose supplements list can be reassigned after
 * construction, with equality and hashing that use only its id.
 */
package be.misafen.library.newspapers.entity

import kotlinx.serialization.Serializable

@Serializable
data class Newspaper(
    val id: String,
    val name: String,
    val product: String,
    val zone: String,
    val pubDate: String,
    val lExtRef: String?,
    val lName: String?,
    val lPubDate: String?,
    val lRegroup: String?,
    val urlThumb: String?,
    val urlThumbHalf: String?,
    val urlZip: String?,
    val sizeZip: Int,
    val hasAccess: Boolean,
    val isSupplement: Boolean,
    val supplement: String,
    var supplements: List<Newspaper>
) {
    /**
     * Two issues with the same id are equal even if every other field differs, which matches the
     * id-only hashCode below.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other == null || javaClass != other.javaClass -> false
            id != (other as Newspaper).id -> false
            else -> true
        }

    override fun hashCode() = id.hashCode()
}
