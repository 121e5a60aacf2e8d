/*
 * Holds a serializable login session record with its tokens, validity values as strings, device
 * details and an optional social-account status.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

@Serializable data class Login(
    val loginId: String,
    val loginToken: String,
    val connectionDate: String,
    val loginTokenValidity: String,
    val longTermToken: String,
    val longTermTokenValidity: String,
    val shortTermValidity: String,
    val deviceId: String,
    val deviceName: String,
    val logoutCode: String?,
    val socialStatus: SocialStatus?,
    val urlLinkSocial: String?,
    val needVerifiedUntil: String?,
    val emailNotVerified: Boolean
) {
    enum class SocialStatus {
        LINKED, CREATED;
        companion object {
            /**
             * Only the exact lowercase texts "created" and "linked" map to constants; any other
             * text, other casing or null returns null instead of throwing.
             */
            fun from(string: String?) = when(string) {
                "created" -> CREATED
                "linked" -> LINKED
                else -> null
            }
        }
    }
}
