/*
 * Signs one request per call from its current state: timestampDiff is read at that moment, so
 * until a clock sync sets it the offset is zero and the device clock is used as is.
 */
package be.misafen.library.user.rest.sso

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.user.entity.UserConfig

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the requests to the SSO with the app's API key and secret. Each request gets three headers:
 * [HEADER_KEY] (the API key), [HEADER_TIMESTAMP] (the server's time in seconds) and
 * [HEADER_SIGNATURE], the lowercase hex HMAC-SHA256, keyed with the API secret, of
 * `METHOD \n path?query \n timestamp \n body`.
 */
class SignatureBuilder(
    private val userConfig: UserConfig,
    private val deviceUtils: DeviceUtilsInterface
) {
    /** The server's clock less the device's, in seconds, as measured by the rest manager's sync. */
    var timestampDiff: Long = 0

    fun signedRequest(builder: HttpRequestBuilder) {
        // Shifts the device clock onto the server's: a device time of 1000 with timestampDiff 30
        // signs 1030.
        val timestamp = (deviceUtils.getCurrentTime() + timestampDiff).toString()
        // The body as it goes out: form and JSON bodies are text by now.
        val body = (builder.body as? OutgoingContent.ByteArrayContent)?.bytes()?.decodeToString().orEmpty()
        // Only the encoded path and query are signed, not scheme or host; a body of another
        // content type signs as empty.
        val signed = listOf(builder.method.value, builder.url.build().encodedPathAndQuery, timestamp, body).joinToString("\n")
        val mac = Mac.getInstance(ALGORITHM).apply { init(SecretKeySpec(userConfig.apiSecret.toByteArray(), ALGORITHM)) }
        builder.headers[HEADER_KEY] = userConfig.apiKey
        builder.headers[HEADER_TIMESTAMP] = timestamp
        // Each byte becomes two lowercase hex digits, a negative byte such as -1 giving ff, so the
        // 32-byte digest reads as 64 characters.
        builder.headers[HEADER_SIGNATURE] = mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object {
        const val HEADER_KEY = "X-Api-Key"
        const val HEADER_TIMESTAMP = "X-Api-Timestamp"
        const val HEADER_SIGNATURE = "X-Api-Signature"
        private const val ALGORITHM = "HmacSHA256"
    }
}
