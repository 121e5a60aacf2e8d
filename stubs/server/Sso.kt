// Replacement server, SSO part (the user library's client: be.misafen.library.user.rest.sso):
// accounts, per-device sessions and their tokens, profiles, newsletters, accesses, purchases and
// partner tokens, in memory, seeded from data/sso. Every request must be signed as SignatureBuilder
// signs it (HMAC-SHA256 with the API secret over method, path and query, timestamp and body).
package replacement

import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** An account, as data/sso/accounts.json seeds it (the password is a plain local value). */
@Serializable
class Account(
    val loginId: String,
    val email: String,
    val password: String,
    var contact: JsonObject = JsonObject(emptyMap()),
    val addresses: MutableList<JsonObject> = mutableListOf(),
    val newsletters: MutableMap<String, Boolean> = mutableMapOf(),
    val freeData: MutableMap<String, String> = mutableMapOf(),
    /** The services the account holds (news, replica…). */
    val accesses: MutableSet<String> = mutableSetOf(),
    val mailVerified: Boolean = true,
)

/** data/sso/settings.json. */
@Serializable
class SsoSettings(
    val maxDevices: Int = 3,
    val loginTokenValidity: Long = 86_400,
    val longTermTokenValidity: Long = 31_536_000,
    /** How far a request's timestamp may be from the server's clock, in seconds. */
    val signatureTolerance: Long = 300,
    val newsletters: List<String> = emptyList(),
    val freemium: Freemium? = null,
    /** The services that buying each offer grants. */
    val products: Map<String, Set<String>> = emptyMap(),
)

/** The register wall's metering: an anonymous device opens [nbViewRWAnonymous] articles per [validityRWAnonymous] (5d, 2w, 1m). */
@Serializable
class Freemium(val validityRWAnonymous: String, val nbViewRWAnonymous: Int) {
    val seconds get() = validityRWAnonymous.dropLast(1).toLong() * 86_400 * mapOf('d' to 1, 'w' to 7, 'm' to 30).getValue(validityRWAnonymous.last())
}

/** A device's connection to an account. */
class Session(val account: Account, val deviceId: String, val deviceName: String, val longTermToken: String, val longTermExpiry: Long) {
    var loginToken = ""
    var loginExpiry = 0L
    var connected = 0L
}

class Sso(dir: File, private val apiKey: String, private val apiSecret: String) {
    private val settings = json.decodeFromJsonElement<SsoSettings>(dir.resolve("settings.json").readJson())
    private val accounts = json.decodeFromJsonElement<MutableList<Account>>(dir.resolve("accounts.json").readJson())
    private val sessions = mutableListOf<Session>()
    /** Login tokens of the sessions that disconnect-all ended: checking one answers code "020". */
    private val disconnected = mutableSetOf<String>()
    private val purchases = mutableListOf<JsonObject>()
    /** Services bought on a device with no account signed in, by its anonymous id. */
    private val deviceAccesses = mutableMapOf<String, MutableSet<String>>()
    /** The free articles that each anonymous device opened, with the time of the first view. */
    private val freeViews = mutableMapOf<String, MutableMap<String, Long>>()

    private fun now() = System.currentTimeMillis() / 1000

    fun handle(r: Request): Response? {
        if (!r.path.startsWith("/sso/")) return null
        val route = r.path.removePrefix("/sso/")
        checkSignature(r, timed = route != "login/services/timestamp")
        return synchronized(this) {
            sessions.removeAll { maxOf(it.loginExpiry, it.longTermExpiry) < now() }
            when ("${r.method} $route") {
                "POST login/services/login" -> login(r)
                "POST login/services/createUser" -> createUser(r)
                "POST login/services/logout" -> ok().also { sessions.removeAll { it.loginToken == r.form["loginToken"] } }
                "POST login/services/sendChangePasswordEmail" -> ok().also { accountByEmail(r.form["login"]) }
                "GET login/services/getLoginId" -> checkLogin(r.param("loginToken"))
                "GET login/services/timestamp" -> Response.text("${now()}\n")
                "POST login/services/disconnectAll" -> ok().also { disconnectAll(accountByEmail(r.param("login"))) }
                "GET profile/read/get_profile" -> Response.json(profile(account(r.param("loginId"))))
                "POST profile/write/update_contact" -> ok().also { account(r.param("loginId")).contact = json.parseToJsonElement(r.body).jsonObject }
                "POST profile/write/update_address" -> ok().also { updateAddress(account(r.param("loginId")), json.parseToJsonElement(r.body).jsonObject) }
                "GET profile/newsletters" -> Response.json(newsletters(account(r.param("loginId"))))
                "POST profile/newsletters" -> ok().also { setNewsletters(account(r.param("loginId")), json.parseToJsonElement(r.body).jsonArray) }
                "POST profile/write/free_data" -> ok().also { account(r.param("loginId")).freeData[r.param("key")] = r.body }
                "GET api/v2/service/access/list" ->
                    accessList(accessesOf(r.param("anonymousId"), r.query["loginId"]?.let { account(it) }))
                "GET api/v2/service/access/resource" -> resourceAccess(r.param("anonymousId"), r.param("resource"), r.param("access"))
                "GET api/v2/freemium/list" -> Response.json(JsonArray(listOfNotNull(settings.freemium?.let { json.encodeToJsonElement(it) })))
                "POST api/v2/purchase/" -> insertPurchase(json.parseToJsonElement(r.body).jsonObject)
                "GET api/v2/purchase/list" -> Response.json(JsonArray(purchasesOf(account(r.param("loginId")))))
                "GET api/v2/subscription/list" -> Response.json(buildJsonObject {
                    put("subscriptions", JsonArray(purchasesOf(account(r.param("loginId"))).filter { it.string("renewable") == "true" }))
                })
                "GET api/v2/jwt" -> Response.json(buildJsonObject { put("jwt", jwt(account(r.param("loginId")), r.param("partner"))) })
                else -> throw HttpError(404, "no such SSO call: ${r.method} ${r.path}")
            }
        }
    }

    private fun checkSignature(r: Request, timed: Boolean) {
        val timestamp = r.headers.getFirst(HEADER_TIMESTAMP)
        val signature = r.headers.getFirst(HEADER_SIGNATURE)
        if (r.headers.getFirst(HEADER_KEY) != apiKey || timestamp?.toLongOrNull() == null || signature == null)
            throw HttpError(401, "unsigned request")
        val expected = hmac("${r.method}\n${r.pathAndQuery}\n$timestamp\n${r.body}").joinToString("") { "%02x".format(it) }
        if (!MessageDigest.isEqual(expected.toByteArray(), signature.toByteArray())) throw HttpError(401, "bad signature")
        if (timed && abs(now() - timestamp.toLong()) > settings.signatureTolerance) throw HttpError(401, "request timestamp out of range")
    }

    private fun hmac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(apiSecret.toByteArray(), "HmacSHA256")); doFinal(text.toByteArray()) }

    private fun ok() = Response.text("")

    private fun account(loginId: String) = accounts.find { it.loginId == loginId } ?: throw HttpError(404, "unknown loginId $loginId")

    private fun accountByEmail(email: String?) =
        accounts.find { it.email.equals(email, ignoreCase = true) } ?: throw HttpError(404, "unknown login $email")

    // sign-in, sessions

    private fun login(r: Request): Response {
        val form = r.form
        val deviceId = form["deviceId"] ?: throw HttpError(400, "missing deviceId")
        form["longTermToken"]?.let { token ->
            val session = sessions.find { it.longTermToken == token && it.deviceId == deviceId && it.longTermExpiry >= now() }
                ?: throw HttpError(401, "unknown or expired long-term token")
            return loginAnswer(renew(session))
        }
        if (form["socialToken"] != null) throw HttpError(401, "no social sign-in on this server")
        val account = accounts.find { it.email.equals(form["login"], ignoreCase = true) && it.password == form["password"] }
            ?: throw HttpError(401, "wrong login or password")
        if (sessions.count { it.account == account && it.deviceId != deviceId } >= settings.maxDevices) {
            return Response.json(buildJsonObject {
                put("urlSendEmail", "{base}/sso/login/services/disconnectAll")
                put("loginId", account.loginId)
                put("login", account.email)
                put("unitId", form["unitId"])
            }, 429)
        }
        sessions.removeAll { it.account == account && it.deviceId == deviceId }
        val longTerm = form["longTerm"] == "1"
        val session = Session(account, deviceId, form["deviceName"].orEmpty(), if (longTerm) token() else "",
            if (longTerm) now() + settings.longTermTokenValidity else 0)
        sessions += session
        return loginAnswer(renew(session))
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    private fun renew(session: Session) = session.apply {
        loginToken = token()
        connected = now()
        loginExpiry = connected + settings.loginTokenValidity
    }

    private fun date(seconds: Long) = if (seconds == 0L) "" else Instant.ofEpochSecond(seconds).toString()

    private fun loginAnswer(session: Session) = Response.json(buildJsonObject {
        put("loginId", session.account.loginId)
        put("loginToken", session.loginToken)
        put("connectionDate", date(session.connected))
        put("loginTokenValidity", date(session.loginExpiry))
        put("shortTermValidity", date(session.loginExpiry))
        put("longTermToken", session.longTermToken)
        put("longTermTokenValidity", date(session.longTermExpiry))
        put("deviceId", session.deviceId)
        put("deviceName", session.deviceName)
        put("mailNotVerified", !session.account.mailVerified)
    })

    private fun checkLogin(loginToken: String): Response {
        if (loginToken in disconnected) throw HttpError(401, "disconnected from another device", "020")
        val session = sessions.find { it.loginToken == loginToken && it.loginExpiry >= now() }
            ?: throw HttpError(401, "unknown or expired login token", "010")
        return Response.json(buildJsonObject {
            put("loginId", session.account.loginId)
            put("loginToken", session.loginToken)
            put("status", "valid")
            put("validity", date(session.loginExpiry))
        })
    }

    private fun disconnectAll(account: Account) {
        sessions.filter { it.account == account }.forEach { disconnected += it.loginToken; sessions -= it }
    }

    private fun createUser(r: Request): Response {
        val email = r.form["login"]?.takeIf { '@' in it } ?: throw HttpError(400, "the login must be an email")
        val password = r.form["password"]?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "missing password")
        if (accounts.any { it.email.equals(email, ignoreCase = true) }) throw HttpError(409, "an account exists for $email")
        // No mail is sent from here: new accounts count as verified.
        val account = Account(loginId = UUID.randomUUID().toString(), email = email, password = password)
        accounts += account
        return Response.json(buildJsonObject { put("loginId", account.loginId) })
    }

    // profile

    private fun profile(account: Account) = buildJsonObject {
        put("loginID", account.loginId)
        put("email", account.email)
        put("contact", JsonObject(account.contact + ("freeData" to JsonObject(account.freeData.mapValues { (_, value) ->
            buildJsonObject { put("value", value) }
        }))))
        put("addresses", JsonArray(account.addresses))
    }

    /** The account signed in with [loginToken], for the web pages that the app opens with its cookie. */
    fun accountOf(loginToken: String): Account? = synchronized(this) {
        sessions.find { it.loginToken == loginToken && it.loginExpiry >= now() }?.account
    }

    fun updateName(account: Account, firstName: String, lastName: String) = synchronized(this) {
        account.contact = JsonObject(account.contact + mapOf("firstName" to JsonPrimitive(firstName), "lastName" to JsonPrimitive(lastName)))
    }

    private fun updateAddress(account: Account, address: JsonObject) {
        account.addresses.removeAll { it["addressID"] == address["addressID"] }
        account.addresses += address
    }

    private fun newsletters(account: Account) = JsonArray((settings.newsletters + account.newsletters.keys).distinct().map { name ->
        buildJsonObject { put("newsletter", name); put("active", account.newsletters[name] == true) }
    })

    private fun setNewsletters(account: Account, list: JsonArray) = list.forEach {
        val newsletter = it.jsonObject
        account.newsletters[newsletter.string("newsletter") ?: return@forEach] = newsletter.string("active") == "true"
    }

    // accesses and purchases

    /** A device's own services, plus the signed-in account's. */
    private fun accessesOf(anonymousId: String, account: Account?) = deviceAccesses[anonymousId].orEmpty() + account?.accesses.orEmpty()

    private fun accessList(services: Set<String>) = Response.json(buildJsonObject {
        put("accessList", buildJsonObject { services.forEach { put(it, true) } })
    })

    /** Whether a device may open [resource] under [access]: a service it bought, or a metered free view. */
    private fun resourceAccess(anonymousId: String, resource: String, access: String): Response {
        val granted = access in accessesOf(anonymousId, null) || access == FREE_VIEW && freeView(anonymousId, resource)
        return accessList(if (granted) setOf(access) else emptySet())
    }

    private fun freeView(anonymousId: String, resource: String): Boolean {
        val freemium = settings.freemium ?: return false
        val views = freeViews.getOrPut(anonymousId) { mutableMapOf() }
        views.values.removeAll { now() - it > freemium.seconds }
        if (resource in views) return true
        if (views.size >= freemium.nbViewRWAnonymous) return false
        views[resource] = now()
        return true
    }

    private fun insertPurchase(purchase: JsonObject): Response {
        val id = purchase.string("id") ?: throw HttpError(400, "missing purchase id")
        if (purchases.any { it.string("id") == id }) throw HttpError(409, "purchase $id is already recorded")
        val granted = settings.products[purchase.string("offerID")] ?: throw HttpError(400, "unknown offer ${purchase.string("offerID")}")
        val account = purchase.string("loginID")?.let { account(it) }
        val anonymousId = purchase.string("anonymousID") ?: throw HttpError(400, "missing anonymousID")
        (account?.accesses ?: deviceAccesses.getOrPut(anonymousId) { mutableSetOf() }) += granted
        val recorded = JsonObject(purchase + mapOf("purchaseDate" to JsonPrimitive(date(now())), "modified" to JsonPrimitive(date(now()))))
        purchases += recorded
        return Response.json(recorded)
    }

    private fun purchasesOf(account: Account) = purchases.filter { it.string("loginID") == account.loginId }

    // partner tokens

    private val base64 = Base64.getUrlEncoder().withoutPadding()

    /** A JWT (HS256, keyed with the API secret) that names the account for [partner]. */
    private fun jwt(account: Account, partner: String): String {
        val header = base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = base64.encodeToString(buildJsonObject {
            put("sub", account.loginId)
            put("email", account.email)
            put("partner", partner)
            put("iat", now())
            put("exp", now() + 3600)
        }.toString().toByteArray())
        return "$header.$payload.${base64.encodeToString(hmac("$header.$payload"))}"
    }

    /** The email that a valid, unexpired JWT of this server names; null for any other token. */
    fun jwtEmail(token: String): String? {
        val parts = token.split(".").takeIf { it.size == 3 } ?: return null
        if (!MessageDigest.isEqual(base64.encodeToString(hmac("${parts[0]}.${parts[1]}")).toByteArray(), parts[2].toByteArray())) return null
        val payload = json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).jsonObject
        return payload.string("email")?.takeIf { (payload["exp"]?.jsonPrimitive?.long ?: 0) >= now() }
    }

    companion object {
        const val HEADER_KEY = "X-Api-Key"
        const val HEADER_TIMESTAMP = "X-Api-Timestamp"
        const val HEADER_SIGNATURE = "X-Api-Signature"
        /** The access that the register wall asks an anonymous device for, per article. */
        const val FREE_VIEW = "ena-gratuit"
    }
}

/** A value of this object as text; null when it is missing or JSON null. */
internal fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
