/*
 * Deserializes a live update, taking its content from the "field_live_update" key, and turns it
 * into a LiveUpdate entity.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.editorial.entity.LiveUpdate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveUpdateDTO(
        val title: String? = null,
        @SerialName("field_live_update") val content: String? = null
) {

    /**
     * Callers must handle a null result, and whitespace-only text still passes the check.
     */
    fun toEntity(): LiveUpdate? {
        // title and content are mandatory :
        if (title.isNullOrEmpty() || content.isNullOrEmpty()) return null
        return LiveUpdate(content = content, title = title)
    }
}
