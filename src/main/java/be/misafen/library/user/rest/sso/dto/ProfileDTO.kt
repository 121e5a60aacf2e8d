/*
 * Serializable profile payload, read from the key loginID, mapped into a Profile entity with its
 * nested contact and addresses.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.Profile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileDTO(
    @SerialName("loginID")
    val loginId: String,
    val email: String,
    val emailHash: String? = null,
    val contact: ContactDTO,
    val addresses: List<AddressDTO> = emptyList(),
) {
    fun toEntity(): Profile {
        // Addresses whose conversion yields null are dropped, so the entity list may be shorter.
        return Profile(
            loginId,
            email,
            emailHash,
            contact.toEntity(),
            addresses.mapNotNull { it.toEntity() },
        )
    }
}
