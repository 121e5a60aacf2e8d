package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
data class Tag (
        /**
         * Type of tag
         *
         * Values are:
         *      0: Unknown
         *      1: Freetags
         *      2: Concepts
         *      3: Entities
         *      4: IPTC
         *      5: Locations
         *      6: Persons
         *      7: ACFF
         *      8: Labsense
         */
        val type: Type = Type.UNKNOWN,
        override val id: String = "",
        override val name: String = "",
): TaxonomyTerm {
    /**
     * Type of tag
     *
     * Values are:
     *      0: Unknown
     *      1: Freetags
     *      2: Concepts
     *      3: Entities
     *      4: IPTC
     *      5: Locations
     *      6: Persons
     *      7: ACFF
     *      8: Labsense
     */
    enum class Type {
        /**
         * Declaration order matches the documented numbers 0 to 8, so each ordinal equals its
         * listed value; reordering or inserting entries breaks that match.
         */
        UNKNOWN,
        FREETAGS,
        CONCEPTS,
        ENTITIES,
        IPTC,
        LOCATIONS,
        PERSONS,
        ACFF,
        LABSENSE;

        companion object {
            fun from(string: String?): Type {
                // Matching is case-sensitive and only "IPTC" is uppercase, so "iptc" falls to
                // UNKNOWN, as do null and any unlisted string.
                return when (string) {
                    "entities" -> ENTITIES
                    "labsense" -> LABSENSE
                    "freetags" -> FREETAGS
                    "locations" -> LOCATIONS
                    "persons" -> PERSONS
                    "concepts" -> CONCEPTS
                    "IPTC" -> IPTC
                    "acff" -> ACFF
                    else -> UNKNOWN
                }
            }
        }
    }
}
