/*
 * Holds optional details of a failed login; each field defaults to null, so absent keys still
 * decode.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable
 data class LoginError(
    val urlSendEmail: String? = null,
    val loginId: String? = null,
    val login: String? = null,
    val unitId: String? = null
)
