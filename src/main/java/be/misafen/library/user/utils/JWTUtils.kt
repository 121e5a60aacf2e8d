package be.misafen.library.user.utils

import java.util.Base64

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * True only when the text parses to a JSON object; arrays, primitives and malformed input all give
 * false.
 */
private fun String.isJsonObject(): Boolean {
    return try {
        Json.parseToJsonElement(this).jsonObject
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * A decoded JSON Web Token: the JSON texts of its [header] and [payload], and its [signature] as
 * sent. The signature is not checked.
 */
class JWT(val header: String, val payload: String, val signature: String)

object JWTUtils {

    /**
     * Decodes the base64url header and payload of [token].
     */
    @Throws(
        InvalidJWTTokenCountException::class,
        InvalidJWTTokenHeaderJsonException::class,
        InvalidJWTTokenPayloadJsonException::class
    )
    fun decode(token: String): JWT {
        val parts = token.split(".")
        if (parts.size != 3) throw InvalidJWTTokenCountException()
        val header = decodePart(parts[0])
        if (header?.isJsonObject() != true) throw InvalidJWTTokenHeaderJsonException()
        val payload = decodePart(parts[1])
        if (payload?.isJsonObject() != true) throw InvalidJWTTokenPayloadJsonException()
        return JWT(header, payload, parts[2])
    }

    /** Null when [part] is not base64url. */
    private fun decodePart(part: String): String? =
        runCatching { Base64.getUrlDecoder().decode(part).decodeToString() }.getOrNull()
}
