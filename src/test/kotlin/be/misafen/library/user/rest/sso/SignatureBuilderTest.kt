/*
 * Checks that each request the user REST client sends is signed with HMAC-SHA256 over its method,
 * path with query, server-corrected timestamp and body. The DI graph from userDI gets a device
 * clock lambda and a mock engine handler. The handler records every request with its decoded body,
 * answers the timestamp path with the server time and answers any other path with a login JSON.
 * The test syncs once so the client learns the clock offset, then logs in three times and
 * recomputes every signature on its own.
 */
package be.misafen.library.user.rest.sso

import android.app.Application
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.user.userDI
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureBuilderTest {

    /**
     * Read through the lambda on every call, so raising it later moves the clock the client sees
     * without a new sync.
     */
    private var deviceTime = 1000L
    private var serverTime = 1600L
    /**
     * Kept in send order: index 0 is the sync's timestamp request, and the logins follow.
     */
    private val received = mutableListOf<Pair<HttpRequestData, String>>()

    private val di = userDI({ deviceTime }) { request ->
        received += request to request.body.toByteArray().decodeToString()
        // The time is answered with a trailing newline, so the asserted "1600" holds only if the
        // client's parsing tolerates it.
        if (request.url.encodedPath.endsWith("/timestamp")) respond("$serverTime\n")
        else respond("""{"loginId":"u1","loginToken":"t1"}""", headers = headersOf(HttpHeaders.ContentType, "application/json"))
    }

    /** What the SSO computes to check a request (user_conf.json's key and secret). */
    private fun expected(request: HttpRequestData, body: String): String {
        val timestamp = request.headers[SignatureBuilder.HEADER_TIMESTAMP]
        // Each part goes on its own line, and the body is the decoded text the engine received.
        val signed = "${request.method.value}\n${request.url.encodedPathAndQuery}\n$timestamp\n$body"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("local-api-secret".toByteArray(), "HmacSHA256")) }
        // Each byte becomes two lowercase hex digits, so the 32-byte MAC gives 64 characters.
        return mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun requestsAreSignedOverMethodPathServerTimeAndBody() = runBlocking {
        val rest = di.direct.instance<UserRestManager>()
        rest.sync() // the server is 600 s ahead of the device
        rest.login(EmailCredentials("reader@example.org", "secret-1", true))
        rest.login(EmailCredentials("reader@example.org", "secret-2", true))
        deviceTime += 5
        rest.login(EmailCredentials("reader@example.org", "secret-2", true))

        // drop(1) skips the sync request, and the destructuring takes the three logins as
        // (timestamp, signature) pairs.
        val (first, second, third) = received.drop(1).map { (request, body) ->
            assertEquals("local-api-key", request.headers[SignatureBuilder.HEADER_KEY])
            assertEquals(expected(request, body), request.headers[SignatureBuilder.HEADER_SIGNATURE])
            assertTrue(body.contains("password=secret-"))
            request.headers[SignatureBuilder.HEADER_TIMESTAMP] to request.headers[SignatureBuilder.HEADER_SIGNATURE]
        }
        // Device 1000 plus the 600 s offset learned at sync gives 1600.
        assertEquals("1600", first.first)
        assertEquals("1600", second.first)
        // Same timestamp but a different password in the body, so the signature must change.
        assertNotEquals(first.second, second.second) // another body
        // Device 1005 plus the kept 600 s offset gives 1605 with no new sync.
        assertEquals("1605", third.first)
        assertNotEquals(second.second, third.second) // another time
    }
}
