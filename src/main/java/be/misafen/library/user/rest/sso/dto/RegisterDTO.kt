/*
 * Serializable body that holds a single value, the login id.
 */
package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

@Serializable
internal class RegisterDTO(val loginId: String)
