/*
 * Serializable user profile holding a login id, nullable email fields, one contact and a list of
 * addresses.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val loginId: String,
    val email: String?,
    val emailHash: String?,
    val contact: Contact,
    val addresses: List<Address>,
)
