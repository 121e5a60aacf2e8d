/*
 * Parses the four corner values of an article box from a string map into doubles and converts them
 * into a NewspaperCoordinates entity.
 */
package be.misafen.library.newspapers.rest.replica.dto

import be.misafen.library.newspapers.entity.NewspaperCoordinates

internal class NewspaperCoordinatesDTO(
    val x1: Double?,
    val y1: Double?,
    val x2: Double?,
    val y2: Double?
) {

    constructor(attributes: Map<String, String>) : this(
        attributes["x1"]?.toDouble(),
        attributes["y1"]?.toDouble(),
        attributes["x2"]?.toDouble(),
        attributes["y2"]?.toDouble()
    )

    /**
     * Any missing corner makes the whole box null, and the owning article then leaves it out.
     */
    fun toEntity(): NewspaperCoordinates? {
        x1 ?: return null
        y1 ?: return null
        x2 ?: return null
        y2 ?: return null
        return NewspaperCoordinates(x1, y1, x2, y2)
    }
}
