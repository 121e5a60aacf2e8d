/*
 * Runs UserManager and AccessMediator against a mocked SSO that answers login, logout, profile,
 * access list and purchase list calls, and returns 404 for all else. accessLists holds each
 * login's answer, keyed by the loginId parameter, and the test changes it before each reload.
 * app() builds a fresh container each time and adds a consumer that only lists the services the
 * app sells. A second app() therefore shows what survives in storage.
 */
package be.misafen.library.user.access

import android.app.Application
import be.misafen.library.core.access.AccessConsumer
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessStatus
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.userDI
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAccessConsumerTest {

    private val news = Service("news")
    private val replica = Service("replica")

    /** The SSO's access lists, by login id (null: the device's own). */
    private val accessLists = mutableMapOf<String?, String>()

    private fun app() = userDI { request ->
        val json = headersOf(HttpHeaders.ContentType, "application/json")
        when (request.url.encodedPath) {
            "/sso/login/services/login" -> respond("""{"loginId":"u1","loginToken":"t1","longTermToken":"lt1"}""", headers = json)
            "/sso/login/services/logout" -> respond("")
            "/sso/profile/read/get_profile" -> respond("""{"loginID":"u1","email":"reader@example.org","contact":{}}""", headers = json)
            "/sso/api/v2/service/access/list" ->
                respond("""{"accessList":{${accessLists[request.url.parameters["loginId"]].orEmpty()}}}""", headers = json)
            "/sso/api/v2/purchase/list" -> respond("[]", headers = json)
            else -> respondError(HttpStatusCode.NotFound)
        }
    }.direct.also { di ->
        // The editorial and newspapers consumers tell the mediator which services the app sells.
        di.instance<AccessMediator>().add(object : AccessConsumer {
            override val allServices = listOf(news, replica)
            // shouldHandle is false for every input, so this consumer only contributes allServices
            // and never decides an access.
            override fun shouldHandle(vararg input: Any) = false
            override suspend fun accessType(vararg input: Any) = AccessType.OPEN
        })
    }

    private fun status(di: DirectDI) = di.instance<AccessMediator>().accessStatus

    private fun access(di: DirectDI, service: Service) = runBlocking { di.instance<AccessMediator>().accessType(service) }

    @Test
    fun storedLoginAndAccessesGiveTheStatusAndTheServices() = runBlocking {
        val app = app()
        val user = app.instance<UserManager>()
        assertEquals(AccessStatus.ANONYMOUS, status(app))
        assertEquals(AccessType.PAY_WALL, access(app, news))
        // A string that is not a Service is handled by no consumer and comes back OPEN.
        assertEquals(AccessType.OPEN, app.instance<AccessMediator>().accessType("not a service"))

        accessLists[null] = """"news":true"""
        user.loadAccesses()
        assertEquals(AccessStatus.ANONYMOUS_SUBSCRIBED, status(app))
        assertEquals(AccessType.OPEN, access(app, news))
        assertEquals(AccessType.PAY_WALL, access(app, replica))

        // From here on, the device's news access no longer counts: the status and news follow u1's
        // list only.
        accessLists["u1"] = """"news":false,"abo-app":true"""
        user.login(EmailCredentials("reader@example.org", "secret", true))
        assertEquals(AccessStatus.LOGGED, status(app)) // no service the app sells
        assertEquals(AccessType.PAY_WALL, access(app, news))

        accessLists["u1"] = """"replica":true"""
        // Reloading for user.login queries the SSO with loginId u1, so replica true replaces the
        // earlier list.
        user.loadAccesses(user.login)
        val relaunched = app() // the same stored login and accesses
        assertEquals(AccessStatus.LOGGED_SUBSCRIBED, status(relaunched))
        assertEquals(AccessType.OPEN, access(relaunched, replica))

        relaunched.instance<UserManager>().logout()
        // Logout clears the stored login and accesses, so a new container starts anonymous.
        assertEquals(AccessStatus.ANONYMOUS, status(app()))
    }
}
