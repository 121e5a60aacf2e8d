/*
 * Holds one article's attributes read from a string map, plus a summary and coordinate boxes set
 * afterwards, and turns them into a NewspaperArticle entity.
 */
package be.misafen.library.newspapers.rest.replica.dto

import be.misafen.library.newspapers.entity.NewspaperArticle

internal class NewspaperArticleDTO(
    val id: String?,
    val titre: String?,
    val jsonFileName: String?,
    var summary: String? = null,
    var coordinates: MutableList<NewspaperCoordinatesDTO> = ArrayList()
) {

    constructor(attributes: Map<String, String>) : this(
        attributes["id"],
        attributes["titre"],
        // Remove the "embed:/" scheme
        attributes["urlDPIJson"]?.removePrefix("embed:/")
    )

    /**
     * Returns null if id, titre or jsonFileName is missing. A missing summary becomes an empty
     * string, and coordinate DTOs that convert to null are dropped.
     */
    fun toEntity(): NewspaperArticle? {
        id ?: return null
        titre ?: return null
        jsonFileName ?: return null
        return NewspaperArticle(
            id,
            titre,
            jsonFileName,
            summary ?: "",
            coordinates.mapNotNull { it.toEntity() }
        )
    }
}
