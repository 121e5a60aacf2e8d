/*
 * Serializable newsletter subscription payload turned into a Newsletter entity; a missing active
 * flag deserializes as false.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.Newsletter
import kotlinx.serialization.Serializable

@Serializable
data class NewsletterDTO(
    val newsletter: String,
    val active: Boolean = false,
) {
    fun toEntity(): Newsletter {
        return Newsletter(newsletter, active)
    }
}
