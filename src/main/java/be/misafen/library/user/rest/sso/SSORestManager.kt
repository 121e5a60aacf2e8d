/*
 * Talks to an SSO server over a Ktor client to create accounts, sign in and out, reset passwords,
 * and read or write profile, newsletter, access, purchase and JWT data. Each public method builds
 * its URL from one SSOAPIEndpoint derived from userConfig, sends a form-encoded or JSON request
 * through the client that http returns, and maps the decoded DTO to an entity. Several requests
 * add the device id, device name or anonymous UUID from deviceUtils. On the login paths an HTTP
 * 429 becomes MaxConnectionLimitException, and checkLogin turns error code "020" into
 * DeviceDisconnectedRemotelyException. sync writes the server clock offset into the shared
 * signatureBuilder.
 */
package be.misafen.library.user.rest.sso

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.logger.Logger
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
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.entity.SocialCredentials
import be.misafen.library.user.entity.TokenCredentials
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.user.rest.sso.dto.AccessesDTO
import be.misafen.library.user.rest.sso.dto.AddressDTO
import be.misafen.library.user.rest.sso.dto.ContactDTO
import be.misafen.library.user.rest.sso.dto.FreemiumConfigDTO
import be.misafen.library.user.rest.sso.dto.GetLoginIdDTO
import be.misafen.library.user.rest.sso.dto.InsertPurchaseDTO
import be.misafen.library.user.rest.sso.dto.JwtTokenDTO
import be.misafen.library.user.rest.sso.dto.LoginDTO
import be.misafen.library.user.rest.sso.dto.LoginErrorDTO
import be.misafen.library.user.rest.sso.dto.NewsletterDTO
import be.misafen.library.user.rest.sso.dto.ProfileDTO
import be.misafen.library.user.rest.sso.dto.RegisterDTO
import be.misafen.library.user.utils.DeviceDisconnectedRemotelyException
import be.misafen.library.user.utils.MaxConnectionLimitException
import be.misafen.library.user.utils.MissingJwtTokenException
import be.misafen.library.user.utils.MissingLoginIdException
import be.misafen.library.user.utils.UnknownCredentialsException

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.formUrlEncode
import io.ktor.utils.io.readUTF8Line

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Class to communicate with SSO
 */
public class SSORestManager(
    private val http: UserHttpClientInterface,
    private val signatureBuilder: SignatureBuilder,
    private val userConfig: UserConfig,
    private val purchaseConfig: PurchaseConfig,
    private val deviceUtils: DeviceUtilsInterface
) : UserRestManager() {

    /**
     * Built once from userConfig; every URL in this class comes from it except linkSocial, which
     * concatenates userConfig.loginUrl directly.
     */
    private val endpoint = SSOAPIEndpoint(userConfig)

    /**
     * The account must be created first because its loginId keys every profile write; if
     * editProfile throws afterwards, the account already exists but no loginId is returned.
     */
    override suspend fun register(
        credentials: EmailCredentials,
        registerForm: RegisterForm
    ): String {
        val registerDTO = createUser(credentials)
        editProfile(registerDTO.loginId, registerForm)
        return registerDTO.loginId
    }

    private suspend fun createUser(credentials: EmailCredentials): RegisterDTO {
        // The server's reply is decoded straight into RegisterDTO, whose loginId drives the
        // profile writes in register.
        val response = http.getClient().post(endpoint.urlCreateUser()) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                listOf(
                    "unitId" to userConfig.unitIdLogin,
                    "deviceId" to deviceUtils.getDeviceId(),
                    "deviceName" to deviceUtils.getDeviceName(),
                    "login" to credentials.email,
                    "password" to credentials.password
                ).formUrlEncode()
            )
        }
        return response.body()
    }

    /**
     * Login with given credentials
     */
    @Throws(MaxConnectionLimitException::class, UnknownCredentialsException::class)
    override suspend fun login(credentials: Credentials): Login {
        return try {
            // The three helpers all return LoginDTO, so the entity mapping is applied once after
            // the dispatch; any other Credentials subtype fails before a request is sent.
            when (credentials) {
                is EmailCredentials -> loginWithEmail(credentials)
                is TokenCredentials -> loginWithToken(credentials)
                is SocialCredentials -> loginWithSocial(credentials)
                else -> throw UnknownCredentialsException()
            }.toEntity()
        } catch (clientRequestException: ClientRequestException) {
            // Only ClientRequestException is caught, and only a 429 is translated: its body is
            // decoded as LoginErrorDTO and wrapped; any other status rethrows the original
            // exception unchanged.
            if (clientRequestException.response.status == HttpStatusCode.TooManyRequests) {
                val error = JsonSerializer.json.decodeFromString<LoginErrorDTO>(
                    clientRequestException.response.bodyAsText()
                )
                throw MaxConnectionLimitException(error.toEntity())
            } else {
                throw clientRequestException
            }
        }
    }

    private suspend fun loginWithEmail(credentials: EmailCredentials): LoginDTO {
        val response: HttpResponse = http.getClient().post(endpoint.urlLogin()) {
            contentType(ContentType.Application.FormUrlEncoded)
            // Email and social logins both send deviceName and longTerm=1, unlike token login.
            setBody(
                listOf(
                    "unitId" to userConfig.unitIdLogin,
                    "deviceId" to deviceUtils.getDeviceId(),
                    "deviceName" to deviceUtils.getDeviceName(),
                    "login" to credentials.email,
                    "password" to credentials.password,
                    "longTerm" to "1"
                ).formUrlEncode()
            )
        }
        return response.body()
    }

    /**
     * Sends only unit, device and the stored long-term token, with no deviceName or longTerm flag.
     */
    private suspend fun loginWithToken(tokenCredentials: TokenCredentials): LoginDTO {
        val response = http.getClient().post(endpoint.urlLogin()) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                listOf(
                    "unitId" to userConfig.unitIdLogin,
                    "deviceId" to deviceUtils.getDeviceId(),
                    "longTermToken" to tokenCredentials.longTermToken
                ).formUrlEncode()
            )
        }
        return response.body()
    }

    private suspend fun loginWithSocial(socialCredentials: SocialCredentials): LoginDTO {
        val response: HttpResponse = http.getClient().post(endpoint.urlLogin()) {
            contentType(ContentType.Application.FormUrlEncoded)
            // The social type is sent as its enum constant name in lower case, so a constant named
            // FOO_BAR goes out as foo_bar.
            setBody(
                listOf(
                    "unitId" to userConfig.unitIdLogin,
                    "deviceId" to deviceUtils.getDeviceId(),
                    "deviceName" to deviceUtils.getDeviceName(),
                    "socialType" to socialCredentials.socialType.name.lowercase(),
                    "socialToken" to socialCredentials.socialToken,
                    "longTerm" to "1"
                ).formUrlEncode()
            )
        }
        return response.body()
    }

    @Throws(MaxConnectionLimitException::class)
    override suspend fun linkSocial(urlString: String): Login {
        // Uses the same 429 handling as login, but as a GET with no unit or device parameters; for
        // example a path "/abc?x=1" is appended to loginUrl as "abc?x=1".
        return try {
            // The first character of the given path is dropped before appending it to the login URL
            val response: HttpResponse = http.getClient().get(userConfig.loginUrl + urlString.drop(1))
            response.body<LoginDTO>()
                .toEntity()
        } catch (clientRequestException: ClientRequestException) {
            if (clientRequestException.response.status == HttpStatusCode.TooManyRequests) {
                val error = JsonSerializer.json.decodeFromString<LoginErrorDTO>(
                    clientRequestException.response.bodyAsText()
                )
                throw MaxConnectionLimitException(error.toEntity())
            } else {
                throw clientRequestException
            }
        }
    }

    /**
     * The response is not inspected; any failure surfaces only as an exception from the client.
     */
    override suspend fun logout(loginToken: String) {
        val logoutUrl = endpoint.urlLogout()
        http.getClient().post(logoutUrl) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                listOf(
                    "loginToken" to loginToken,
                    "invert" to "false"
                ).formUrlEncode()
            )
        }
    }

    /**
     * Sends the login and unit id only; nothing is returned, so callers learn of a failure only
     * through an exception.
     */
    override suspend fun resetPassword(login: String) {
        val resetUrl = endpoint.urlResetPassword()
        http.getClient().post(resetUrl) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                listOf(
                    "login" to login,
                    "unitId" to userConfig.unitIdLogin
                ).formUrlEncode()
            )
        }
    }

    /**
     * The profile is fetched by loginId alone; the login token is not sent in this request.
     */
    override suspend fun loadProfile(login: Login): Profile {
        val apiUrl = endpoint.urlProfile(login.loginId)
        val profileDto = http.getClient().get(apiUrl).body<ProfileDTO>()
        return profileDto.toEntity()
    }

    override suspend fun updateContact(loginId: String, contact: Contact) {
        // Converts the entity and delegates to the private overload, which editProfile also calls
        // during registration.
        updateContact(loginId, ContactDTO.fromEntity(contact))
    }

    private suspend fun updateContact(loginId: String, contact: ContactDTO) {
        http.getClient().post(endpoint.urlEditContactProfile(loginId)) {
            contentType(ContentType.Application.Json)
            setBody(contact)
        }
    }

    /**
     * Writes happen one after another: contact always, then address, newsletters, postal code and
     * edition preference only when present; a failure stops the remaining writes while earlier
     * ones stay saved.
     */
    private suspend fun editProfile(loginId: String, registerForm: RegisterForm) {
        val contact = ContactDTO.fromRegisterForm(registerForm)
        updateContact(loginId, contact)
        val address = AddressDTO.fromRegisterForm(registerForm)
        // AddressDTO.fromRegisterForm can yield null, in which case no address request is made.
        address?.let {
            http.getClient().post(endpoint.urlEditAddressProfile(loginId)) {
                contentType(ContentType.Application.Json)
                setBody(address)
            }
        }
        registerForm.newsletters?.let { data ->
            http.getClient().post(endpoint.urlNewsletters(loginId)) {
                contentType(ContentType.Application.Json)
                setBody(data)
            }
        }
        // A null or blank postal code is skipped entirely rather than sent as an empty value.
        registerForm.postalCode?.let { postalCode ->
            if (postalCode.isNotBlank()) {
                http.getClient().post(endpoint.urlPostFreeData(loginId, "rw_default_postal_code")) {
                    // No content type is set here, unlike the other profile writes; the postal
                    // code is sent as the raw string.
                    setBody(postalCode)
                }
            }
        }
        registerForm.editionPref?.let { editionPref ->
            http.getClient().post(endpoint.urlPostFreeData(loginId, "favouriteEditions")) {
                // The pair becomes a one-key JSON object, with first as the key and second as the
                // value.
                val data = buildJsonObject { put(editionPref.first, editionPref.second) }.toString()
                setBody(data)
            }
        }
    }

    override suspend fun loadNewsletters(login: Login): List<Newsletter> {
        val response = http.getClient().get(endpoint.urlNewsletters(login.loginId))
        // Each DTO is mapped one to one, so an empty server list gives an empty result.
        return response.body<List<NewsletterDTO>>().map { it.toEntity() }
    }

    override suspend fun loadAccesses(login: Login?): Accesses {
        // The anonymous UUID is always sent; for a signed-out caller login is null and a null
        // loginId is passed to the endpoint builder.
        val url = endpoint.urlAccesses(deviceUtils.getAnonymousUUID(), login?.loginId)
        val response = http.getClient().get(url)
        return response.body<AccessesDTO>().toEntity()
    }

    override suspend fun loadAccessesResource(resource: String, accessName: String): Accesses {
        // Unlike loadAccesses this lookup carries no loginId, only the anonymous UUID, resource
        // and access name.
        val url = endpoint.urlAccesseResource(deviceUtils.getAnonymousUUID(), resource, accessName)
        val response = http.getClient().get(url)
        return response.body<AccessesDTO>().toEntity()
    }

    override suspend fun loadFreemiumConfig(): FreemiumConfig? {
        val url = endpoint.urlFreemiumConfig()
        val response = http.getClient().get(url)
        // The server returns a list but only its first element is used; an empty list yields null.
        return response.body<List<FreemiumConfigDTO>>().firstOrNull()?.toEntity()
    }

    override suspend fun checkLogin(login: Login): GetLoginId {
        return try {
            // The login token, not the loginId, is what the server checks here.
            http.getClient().get(endpoint.urlGetLoginId(login.loginToken)).body<GetLoginIdDTO>()
                .toEntity()
        } catch (clientRequestException: ClientRequestException) {
            // On a 4xx the error body is decoded as GetLoginIdDTO; if that decode itself fails,
            // the serialization exception escapes instead of the original one.
            val getLoginId = JsonSerializer.json.decodeFromString<GetLoginIdDTO>(
                clientRequestException.response.bodyAsText()
            )
            if (getLoginId.code == "020") {
                throw DeviceDisconnectedRemotelyException()
            } else {
                throw clientRequestException
            }
        }
    }

    override suspend fun insertPurchase(loginId: String?, purchase: Purchase): String {
        // The product decides the shape: in receipt mode purchase.data goes as receiptData,
        // otherwise it goes as token alongside the store sku.
        val parameters = if (purchase.product.useReceiptData) {
            InsertPurchaseDTO.PurchaseParameters(
                receiptData = purchase.data
            )
        } else {
            InsertPurchaseDTO.PurchaseParameters(
                sku = purchase.product.skuStore,
                token = purchase.data
            )
        }
        // applicationID carries the application id, not the product's store sku, and the anonymous
        // device UUID is sent alongside the loginId.
        val dto = InsertPurchaseDTO(
            id = purchase.id,
            applicationID = userConfig.applicationId,
            loginID = loginId,
            anonymousID = deviceUtils.getAnonymousUUID(),
            paymentMode = purchaseConfig.paymentMode,
            paymentID = purchaseConfig.paymentId,
            type = purchase.product.type,
            offerID = purchase.product.offerId,
            renewable = purchase.product.renewable,
            price = purchase.price,
            campaign = purchase.product.campaign,
            purchaseParameters= parameters,
            accessParameters = InsertPurchaseDTO.AccessParameters(lg = purchaseConfig.group)
        )
        // The server reply is read as plain text and returned as is.
        return http.getClient().post(endpoint.urlPurchase()) {
            contentType(ContentType.Application.Json)
            setBody(dto)
        }.body<String>()
    }

    override suspend fun sync() {
        try {
            val response = http.getClient().get(endpoint.urlTimestamp())
            // Only the first line of the body is read; if it is missing or not a number,
            // timestampDiff keeps its previous value. Example: server 1000 and device 990 give
            // timestampDiff 10.
            response.bodyAsChannel().readUTF8Line()?.toLongOrNull()?.let { timestamp ->
                signatureBuilder.timestampDiff = timestamp - deviceUtils.getCurrentTime()
            }
        } catch (e: Exception) {
            // Every exception is logged and swallowed, so sync never fails its caller.
            Logger.e("Error sync", e)
        }
    }

    override suspend fun disconnectAll(urlSendEmail: String, loginId: String): HttpResponse {
        // The request has a JSON content type but no body; the email URL and loginId travel only
        // in the endpoint URL.
        return http.getClient().post(endpoint.urlDisconnectAll(urlSendEmail, loginId)) {
            contentType(ContentType.Application.Json)
        }.body()
    }

    @Throws(MissingJwtTokenException::class, MissingLoginIdException::class)
    override suspend fun loadJwtToken(login: Login?, partner: String): String {
        // A null login makes loginId null, so when this branch runs login is non-null; a null or
        // blank loginId raises MissingLoginIdException before any request.
        return if (!login?.loginId.isNullOrBlank()) {
            // A response whose jwt field is null raises MissingJwtTokenException instead of
            // returning an empty string.
            http.getClient().get(endpoint.urlJWT(login!!.loginId, partner))
                .body<JwtTokenDTO>().jwt ?: throw MissingJwtTokenException()

        } else {
            throw MissingLoginIdException()
        }
    }

    override suspend fun getPurchases(loginId: String) {
        // This sets the Logger flag globally, and it stays on after the call returns.
        Logger.enabled = true
        try {
            val organisations = http.getClient().get(endpoint.urlPurchaseList(loginId)).body<String>()
            val elements = Json.parseToJsonElement(organisations)
            // Reading jsonArray throws if the body is not a JSON array; that exception, like any
            // network error, is caught below and only printed, so the method always returns
            // normally.
            val jsonArray = elements.jsonArray

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override suspend fun getSubscriptions(loginId: String) {
        // This sets the Logger flag globally, and it stays on after the call returns.
        Logger.enabled = true
        try {
            val organisations = http.getClient().get(endpoint.urlSubscriptionList(loginId)).body<String>()

            val elements = Json.parseToJsonElement(organisations)
            // Unlike getPurchases, this expects a JSON object; any other shape throws and is
            // caught and printed below.
            val jsonArray = elements.jsonObject

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
