/*
 * Pairs a known Newspaper with page DTOs collected later and builds a NewspaperDetails entity from
 * them.
 */
package be.misafen.library.newspapers.rest.replica.dto

import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspaperDetails

internal data class NewspaperDetailsDTO(
    val newspaper: Newspaper,
    var pages: MutableList<NewspaperPageDTO> = ArrayList()
) {
    /**
     * Pages whose conversion returns null are left out, so the entity may hold fewer pages than
     * this DTO.
     */
    fun toEntity(): NewspaperDetails {
        return NewspaperDetails(
            newspaper,
            pages.mapNotNull { it.toEntity() }
        )
    }
}
