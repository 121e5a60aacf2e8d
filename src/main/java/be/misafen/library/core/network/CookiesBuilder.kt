/*
 * Turns the constant cookies that the access consumers give through AccessMediator into one Cookie
 * header on a ktor client's default request; for cookies a=1 and b=2 the header reads a=1; b=2.
 */
package be.misafen.library.core.network

import be.misafen.library.core.access.AccessMediator

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.Cookie
import io.ktor.http.HttpHeaders
import io.ktor.http.encodeCookieValue

/** The cookies that the access consumers want on the libraries' requests. */
class CookiesBuilder(private val accessMediator: AccessMediator) {

    val constantCookies: List<Cookie>
        get() = accessMediator.constantCookies

    /** Adds the constant cookies to a client's default request. */
    fun requestWithCookies(builder: DefaultRequest.DefaultRequestBuilder) {
        // An empty list adds no header, and the list is read when this runs, so cookies that
        // appear later are not in the header.
        constantCookies.takeIf { it.isNotEmpty() }?.let {
            builder.headers.append(HttpHeaders.Cookie, renderClientCookies(it))
        }
    }
}

/** The `Cookie` header for [cookies]: `name=value; name2=value2`. */
fun renderClientCookies(cookies: List<Cookie>): String =
    cookies.joinToString("; ") { "${it.name}=${encodeCookieValue(it.value, it.encoding)}" }
