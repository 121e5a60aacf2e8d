/*
 * Carries newspaper metadata, read either by serialization or from a string attribute map, and
 * converts it into a Newspaper entity. The map constructor reads each field by its key; a
 * non-numeric sizeZip makes toInt throw, and access is true only for the text "true" in any case.
 * toEntity validates required fields, then converts supplements recursively. Equality and hashing
 * depend only on lExtRef.
 */
package be.misafen.library.newspapers.rest.replica.dto

import be.misafen.library.newspapers.entity.Newspaper
import kotlinx.serialization.Serializable

/**
 * Newspaper DTO.
 */
@Serializable
data class NewspaperDTO(
    val lExtRef: String? = null,
    val lName: String? = null,
    val lPubDate: String? = null,
    val lRegroup: String? = null,
    val name: String? = null,
    val product: String? = null,
    val zone: String? = null,
    val pubDate: String? = null,
    val extRef: String? = null,
    val urlThumb: String? = null,
    val urlIphoneThumb: String? = null,
    val urlZip: String? = null,
    val sizeZip: Int? = null,
    val access: Boolean = false,
    val isSupplement: Boolean = false,
    val supplementId: String? = null,
    var supplements: MutableList<NewspaperDTO> = mutableListOf()
) {
    /**
     * Builds a DTO from a map of attributes.
     */
    constructor(attributes: Map<String, String>, isSupplement: Boolean = false) : this(
        lExtRef = attributes["lExtRef"],
        lName = attributes["lName"],
        lPubDate = attributes["lPubDate"],
        lRegroup = attributes["lRegroup"],
        name = attributes["name"],
        product = attributes["product"],
        zone = attributes["zone"],
        pubDate = attributes["pubDate"],
        extRef = attributes["extRef"],
        urlThumb = attributes["urlThumb"],
        urlIphoneThumb = attributes["urlIphoneThumb"],
        urlZip = attributes["urlZip"],
        sizeZip = attributes["sizeZip"]?.toInt(),
        access = attributes["access"].toBoolean(),
        isSupplement = isSupplement
    )

    /**
     * Convert this DTO into an entity.
     * Returns null when one of the required fields is blank.
     */
    fun toEntity(): Newspaper? {
        // Null and whitespace-only values both count as missing, so a name of "  " rejects the
        // whole DTO.
        if (name.isNullOrBlank()
            || product.isNullOrBlank()
            || zone.isNullOrBlank()
            || pubDate.isNullOrBlank()
            || extRef.isNullOrBlank()
        ) {
            // Returning null lets the supplements mapping below drop invalid children instead of
            // failing the parent.
            return null
        }

        // After the blank checks the required fields smart-cast to non-null. extRef becomes the
        // entity id, a missing sizeZip becomes 0, and a missing supplementId becomes "".
        return Newspaper(
            id = extRef,
            name = name,
            product = product,
            zone = zone,
            pubDate = pubDate,
            lExtRef = lExtRef,
            lName = lName,
            lPubDate = lPubDate,
            lRegroup = lRegroup,
            urlThumb = urlThumb,
            urlThumbHalf = urlIphoneThumb,
            urlZip = urlZip,
            sizeZip = sizeZip ?: 0,
            hasAccess = access,
            isSupplement = isSupplement,
            supplement = supplementId ?: "",
            supplements = supplements.mapNotNull { it.toEntity() }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewspaperDTO

        // Only lExtRef is compared, so DTOs with different names but the same lExtRef are equal,
        // and so are two with a null lExtRef.
        return lExtRef == other.lExtRef
    }

    override fun hashCode(): Int {
        // Matches equals, so a null lExtRef hashes to 0.
        return lExtRef?.hashCode() ?: 0
    }
}
