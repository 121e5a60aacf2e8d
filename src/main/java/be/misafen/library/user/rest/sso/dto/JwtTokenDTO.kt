/*
 * Serializable carrier for one optional JWT string, null when absent.
 */
package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

@Serializable
data class JwtTokenDTO(
  val jwt: String? = null,
)
