/*
 * Serializable user configuration values, with a nested Social class for sign-in settings.
 */
package be.misafen.library.user.entity

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits fields yields empty strings, an empty
 * list, or null for cookieStage.
 */
@Serializable
data class UserConfig(
    val loginUrl: String = "",
    val profileUrl: String = "",
    val urlApi: String = "",
    val cookieNameLoginToken: String = "",
    val apiKey: String = "",
    val apiSecret: String = "",
    val unitId: String = "",
    val unitIdLogin: String = "",
    val applicationId: String = "",
    val appId: String = "",
    val originSite: String = "",
    val newsletters: List<String> = emptyList(),
    val social: Social = Social(),
    val cookieStage: String? = null,
    val federationId: String = ""
) {
    /**
     * This annotation lets UserConfig's serializer encode the social property.
     */
    @Serializable
    data class Social(
        val googleSignInClientID: String = ""
    )
}
