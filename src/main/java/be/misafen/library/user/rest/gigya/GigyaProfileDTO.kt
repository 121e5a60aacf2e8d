/*
 * Wraps the ProfileDTO found under the user key of a token payload.
 */
package be.misafen.library.user.rest.gigya

import be.misafen.library.user.rest.sso.dto.ProfileDTO

import kotlinx.serialization.Serializable

@Serializable
internal data class GigyaProfileDTO(val user: ProfileDTO)
