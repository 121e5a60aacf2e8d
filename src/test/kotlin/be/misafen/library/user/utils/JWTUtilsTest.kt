/*
 * Drives GigyaRestManager.login with hand-built tokens to check that the user is read from the
 * token's payload and that each malformed part raises its own exception. Parts use URL-safe base64
 * without padding, the JWT segment encoding. The HTTP client fails on any use, so login must
 * decode the token locally.
 */
package be.misafen.library.user.utils

import android.app.Application
import be.misafen.library.core.device.DeviceUtils
import be.misafen.library.user.entity.TokenCredentials
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.gigya.GigyaRestManager
import be.misafen.library.user.rest.sso.UserHttpClientInterface
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JWTUtilsTest {

    private fun part(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private val header = part("""{"alg":"HS256","typ":"JWT"}""")

    /** Gigya's sessions: the user is read from the token's payload. */
    private val gigya = GigyaRestManager(object : UserHttpClientInterface {
        // Any call fails the test, which proves that login sends no request.
        override fun getClient() = error("Gigya makes no request here")
    }, UserConfig(), DeviceUtils())

    private fun login(token: String) = runBlocking { gigya.login(TokenCredentials(token)) }

    @Test
    fun tokensDecodeToTheirUserOrFailByPart() {
        val payload = part("""{"user":{"loginID":"g-42","email":"reader@example.org","contact":{"firstName":"Ann"}}}""")
        val login = login("$header.$payload.c2ln")
        assertEquals("g-42", login.loginId)
        // The whole three-part token is kept unchanged as the long-term token.
        assertEquals("$header.$payload.c2ln", login.longTermToken)
        assertEquals("""{"alg":"HS256","typ":"JWT"}""", JWTUtils.decode("$header.$payload.c2ln").header)

        // Only two dot-separated parts gives the count error before any decoding.
        assertThrows(InvalidJWTTokenCountException::class.java) { login("$header.$payload") }
        // The header decodes to a JSON array rather than an object.
        assertThrows(InvalidJWTTokenHeaderJsonException::class.java) { login("${part("[1]")}.$payload.c2ln") }
        // '*' is outside the URL-safe alphabet, and the failed decode is reported as a payload
        // JSON error.
        assertThrows(InvalidJWTTokenPayloadJsonException::class.java) { login("$header.not*base64.c2ln") }
        // Valid base64 of a JSON string, which is not an object.
        assertThrows(InvalidJWTTokenPayloadJsonException::class.java) { login("$header.${part("\"text\"")}.c2ln") }
        // A blank loginID counts as missing even though the key is present.
        assertThrows(MissingLoginIdException::class.java) { login("$header.${part("""{"user":{"loginID":" ","email":"","contact":{}}}""")}.c2ln") }
    }
}
