/*
 * Holds a deserialized menu, with sections read from the JSON key main, and converts it into a
 * Menu entity.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.Menu
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MenuDTO(
    @SerialName("main") val sections: List<SectionDTO> = emptyList(),
    val defcon: Int? = null
) {
    /**
     * Sections whose toEntity returns null are dropped.
     */
    fun toEntity(baseUrl: String): Menu = Menu(
        sections = sections.mapNotNull { it.toEntity(baseUrl) },
        defcon = defcon
    )
}
