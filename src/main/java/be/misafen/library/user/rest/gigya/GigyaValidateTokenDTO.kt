/*
 * Serializable uid and token pair, read or written as one object.
 */
package be.misafen.library.user.rest.gigya

import kotlinx.serialization.Serializable

@Serializable
data class GigyaValidateTokenDTO(val uid: String,val token: String)
