/*
 * Holds a login response decoded with kotlinx.serialization and turns it into the Login entity.
 * Every field has a default, so JSON without a key still decodes; toEntity then fills most absent
 * strings with empty text.
 */
package be.misafen.library.user.rest.sso.dto

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so kotlinx.serialization treats its key as optional, and a missing
 * mailNotVerified reads as false.
 */
@Serializable
data class LoginDTO(
    val loginId: String? = null,
    val loginToken: String? = null,
    val connectionDate: String? = null,
    val loginTokenValidity: String? = null,
    val longTermToken: String? = null,
    val longTermTokenValidity: String? = null,
    val shortTermValidity: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val logoutCode: String? = null,
    val status: String? = null,
    val urlLinkSocial: String? = null,
    val needVerifiedUntil: String? = null,
    val mailNotVerified: Boolean = false
) {
    /**
     * Nine fields become empty strings when null. logoutCode, urlLinkSocial and needVerifiedUntil
     * stay nullable, and status is passed to SocialStatus.from as is, even when it is null.
     */
    fun toEntity() = be.misafen.library.user.entity.Login(
        loginId = loginId.orEmpty(),
        loginToken = loginToken.orEmpty(),
        connectionDate = connectionDate.orEmpty(),
        loginTokenValidity = loginTokenValidity.orEmpty(),
        longTermToken = longTermToken.orEmpty(),
        longTermTokenValidity = longTermTokenValidity.orEmpty(),
        shortTermValidity = shortTermValidity.orEmpty(),
        deviceId = deviceId.orEmpty(),
        deviceName = deviceName.orEmpty(),
        logoutCode = logoutCode,
        socialStatus = be.misafen.library.user.entity.Login.SocialStatus.from(status),
        urlLinkSocial = urlLinkSocial,
        needVerifiedUntil = needVerifiedUntil,
        emailNotVerified = mailNotVerified
    )
}
