/*
 * Maps a decoded push list entry to a PushList entity; toEntity returns null when the label,
 * options or push list id is missing, so callers can drop incomplete entries.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.PushList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PushListDTO constructor(
    private val label: String? = null,
    private val options: PushOptionsDTO? = null
) {
    fun toEntity(prefRegionId: String?): PushList? {
        val label = label ?: return null
        val options = options ?: return null
        val id = options.id ?: return null
        // A stored region preference overrides the default only for region lists: with isRegion
        // true, prefRegionId "b" and id "a", the list is off even if defaultActivated is true.
        val isActivated =
            if (options.isRegion && prefRegionId != null) id == prefRegionId else options.defaultActivated
        return PushList(
            id,
            label,
            options.analyticsId ?: "",
            isActivated,
            isActivated,
            options.isRegion
        )
    }

    @Serializable
    data class PushOptionsDTO constructor(
        @SerialName("push_list_id")
        val id: String? = null,
        @SerialName("analytics_id")
        val analyticsId: String? = null,
        @SerialName("default_activated")
        val defaultActivated: Boolean = false,
        @SerialName("is_region")
        val isRegion: Boolean = false
    )
}
