/*
 * Serializable payload of four optional strings, null when absent, convertible to a LoginError
 * entity.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.LoginError
import kotlinx.serialization.Serializable

@Serializable
data class LoginErrorDTO(
  val urlSendEmail: String? = null,
  val loginId: String? = null,
  val login: String? = null,
  val unitId: String? = null,
) {
  /**
   * Passes each field, including null, to the matching LoginError parameter by name.
   */
  fun toEntity(): LoginError {
    return LoginError(
      urlSendEmail = this.urlSendEmail,
      loginId = this.loginId,
      login = this.login,
      unitId = this.unitId,
    )
  }
}
