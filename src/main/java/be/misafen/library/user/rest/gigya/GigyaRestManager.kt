/*
 * Serves the login contract from a Gigya-issued JWT alone, with no network requests in the methods
 * shown. login accepts only TokenCredentials: decodeProfile reads the token's payload into
 * GigyaProfileDTO, and the same long-term token then serves as loginToken, as longTermToken and as
 * the value loadJwtToken returns. loadProfile decodes that token again on every call, so profile
 * data always reflects what the token carries. Every other operation throws
 * UnsupportedMethodException, does nothing, or returns fixed empty values.
 */
package be.misafen.library.user.rest.gigya

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.user.entity.Accesses
import be.misafen.library.user.entity.Contact
import be.misafen.library.user.entity.Credentials
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.entity.FreemiumConfig
import be.misafen.library.user.entity.GetLoginId
import be.misafen.library.user.entity.Login
import be.misafen.library.user.entity.Newsletter
import be.misafen.library.user.entity.Profile
import be.misafen.library.user.entity.Purchase
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.entity.TokenCredentials
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.user.rest.sso.UserHttpClientInterface
import be.misafen.library.user.rest.sso.dto.LoginDTO
import be.misafen.library.user.utils.InvalidTokenException
import be.misafen.library.user.utils.JWTUtils
import be.misafen.library.user.utils.MissingLoginIdException
import be.misafen.library.user.utils.UnknownCredentialsException
import be.misafen.library.user.utils.UnsupportedMethodException

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.HttpResponse

import kotlinx.serialization.decodeFromString

/***
 * [UserRestManager] implementation to call Gigya APIs
 */
class GigyaRestManager(
    private val http: UserHttpClientInterface,
    userConfig: UserConfig,
    private val deviceUtils: DeviceUtilsInterface,
) : UserRestManager() {

    private val endpoint = GigyaAPIEndpoint(
        userConfig
    )

    override suspend fun register(
        credentials: EmailCredentials,
        registerForm: RegisterForm
    ): String {
        throw UnsupportedMethodException()
    }

    /**
     * Any other Credentials subclass, such as email or social credentials, ends in
     * UnknownCredentialsException; there is no fallback path.
     */
    override suspend fun login(credentials: Credentials): Login {
        return when (credentials) {
            is TokenCredentials -> loginWithToken(credentials).toEntity()
            else -> throw UnknownCredentialsException()
        }
    }

    /**
     * The profile is decoded first, so a malformed token or a blank loginId throws before the
     * device id and name are read. The token fills both the second positional argument and
     * longTermToken, so one string serves both roles.
     */
    private fun loginWithToken(credentials: TokenCredentials): LoginDTO {
        val profile = decodeProfile(credentials.longTermToken)
        return LoginDTO(
            profile.loginId,
            credentials.longTermToken,
            longTermToken = credentials.longTermToken,
            deviceId = deviceUtils.getDeviceId(),
            deviceName = deviceUtils.getDeviceName()
        )
    }

    override suspend fun linkSocial(urlString: String): Login {
        throw UnsupportedMethodException()
    }

    /**
     * Nothing is revoked here, so the token stays decodable and loadProfile keeps working with it.
     */
    override suspend fun logout(loginToken: String) {
        // TODO what about loginToken param?
        // No-op
    }

    override suspend fun resetPassword(login: String) {
        throw UnsupportedMethodException()
    }

    override suspend fun loadProfile(login: Login): Profile {
        return decodeProfile(login.longTermToken)
    }

    override suspend fun updateContact(
        loginId: String,
        contact: Contact
    ) {
        throw UnsupportedMethodException()
    }

    /**
     * Returns an empty list rather than null, so callers need no null branch for this backend.
     */
    override suspend fun loadNewsletters(login: Login): List<Newsletter>? {
        return emptyList()
    }

    /**
     * Returns the same fixed Accesses for every caller, including a null login; nothing is
     * fetched.
     */
    override suspend fun loadAccesses(login: Login?): Accesses {
        return Accesses(emptyList(), 0, 0, false)
    }

    /**
     * Ignores resource and accessName and returns the same fixed value as loadAccesses.
     */
    override suspend fun loadAccessesResource(resource: String, accessName: String): Accesses {
        return Accesses(emptyList(), 0, 0, false)
    }

    /**
     * The return type is narrowed to a non-null FreemiumConfig, yet the method only throws.
     */
    override suspend fun loadFreemiumConfig(): FreemiumConfig {
        throw UnsupportedMethodException()
    }

    /**
     * There is no remote check. The result echoes the Login's loginId and loginToken, with empty
     * strings and false for the remaining fields.
     */
    override suspend fun checkLogin(login: Login): GetLoginId {
        return try {
            GetLoginId(login.loginId, login.loginToken, "", "", "", false)
        } catch (e: ClientRequestException) {
            throw InvalidTokenException(e.message)
        }
    }

    override suspend fun insertPurchase(loginId: String?, purchase: Purchase): String {
        throw UnsupportedMethodException()
    }

    override suspend fun sync() {
        // No-op
    }

    override suspend fun disconnectAll(urlSendEmail: String, login: String): HttpResponse {
        throw UnsupportedMethodException()
    }

    /**
     * partner is ignored, so every partner receives the same long-term token. A null login throws
     * MissingLoginIdException.
     */
    override suspend fun loadJwtToken(login: Login?, partner: String): String {
        return login?.longTermToken ?: throw MissingLoginIdException()
    }

    override suspend fun getPurchases(loginId: String) {
        // No-op
    }

    override suspend fun getSubscriptions(loginId: String) {
        // No-op
    }

    /**
     * JWTUtils.decode exposes the payload as a JSON string, which must hold a user object in
     * ProfileDTO form. kotlinx.serialization throws if the JSON does not have that shape.
     */
    private fun decodeProfile(token: String): Profile {
        val jwt = JWTUtils.decode(token)
        val gigyaProfile: GigyaProfileDTO = JsonSerializer.json.decodeFromString(jwt.payload)
        // isBlank rejects both an empty loginId and one made only of whitespace, such as "  ".
        if (gigyaProfile.user.loginId.isBlank()) {
            throw MissingLoginIdException()
        }
        return gigyaProfile.user.toEntity()
    }

}
