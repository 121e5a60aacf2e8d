/*
 * Turns the serialized login-id response, whose fields may all be absent, into a GetLoginId
 * entity, replacing each missing value with an empty string.
 */
package be.misafen.library.user.rest.sso.dto

import be.misafen.library.user.entity.GetLoginId
import kotlinx.serialization.Serializable

@Serializable
data class GetLoginIdDTO(
    val loginId: String? = null,
    val loginToken: String? = null,
    val status: String? = null,
    val validity: String? = null,
    val code: String? = null,
) {
    fun toEntity(): GetLoginId {
        // The trailing false is passed by position, which only compiles while the named arguments
        // before it match the constructor's parameter order.
        return GetLoginId(
            loginId = loginId.orEmpty(),
            loginToken = loginToken.orEmpty(),
            status = status.orEmpty(),
            validity = validity.orEmpty(),
            code = code.orEmpty(),
            false
        )
    }
}
