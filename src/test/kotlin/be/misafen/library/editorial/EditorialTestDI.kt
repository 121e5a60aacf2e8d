/*
 * Test fixtures for the editorial library. editorialDI imports editorialDPIModule and overrides
 * the user and the HTTP client, so every request reaches a Ktor MockEngine driven by the caller's
 * handler, which answers 404 by default. json, articleJson and sectionJson build the server's
 * answers for those handlers. TestUser's fields are mutable, so a test can sign in or require
 * email verification between calls on the same container.
 */
package be.misafen.library.editorial

import be.misafen.library.core.user.UserInterface
import be.misafen.library.editorial.rest.EditorialHttpClient
import be.misafen.library.editorial.rest.dpi.editorialDPIModule
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** A user for the access rules: anonymous unless [logged]; [freeUrls] hold the free member access. */
class TestUser(
    var logged: Boolean = false,
    override var shouldVerifyEmail: Boolean = false,
    val freeUrls: Set<String> = emptySet(),
) : UserInterface {
    override fun isLogged() = logged
    /**
     * Access is granted only for the ena-gratuit access name with a resource listed in freeUrls;
     * logged plays no part in this answer.
     */
    override suspend fun hasAccess(resource: String, accessName: String) = accessName == "ena-gratuit" && resource in freeUrls
}

/** The editorial library as the app joins it (editorialDPIModule), for [user], with the DPI server answered by [dpi]. */
fun editorialDI(user: UserInterface = TestUser(), dpi: MockRequestHandler = { respondError(HttpStatusCode.NotFound) }) = DI {
    import(editorialDPIModule)
    bind<UserInterface>() with singleton { user }
    // overrides = true lets this binding replace the module's EditorialHttpClient. The three
    // instance() calls take the client's other dependencies from the module.
    bind<EditorialHttpClient>(overrides = true) with singleton { EditorialHttpClient(instance(), instance(), instance(), MockEngine(dpi)) }
}

/** A JSON answer of the DPI server. */
fun MockRequestHandleScope.json(body: String) =
    respond(body, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))

/** An article of a DPI section feed, with its web page on the site. */
fun articleJson(id: String, free: Boolean = true) =
    """{"nid":"$id","title":"Article $id","url":"/$id/article/2024-05-01/a","canonical_domain":"www.sample-gazette.example","freeaccess":$free}"""

/** A page of a DPI section feed. */
fun sectionJson(id: String, vararg articleIds: String) =
    """{"id":"$id","title":"Section $id","context":"/s$id","breadcrumb":"/s$id","pager":{"totalResults":40},""" +
        """"packages":[${articleIds.joinToString(",") { articleJson(it) }}]}"""
