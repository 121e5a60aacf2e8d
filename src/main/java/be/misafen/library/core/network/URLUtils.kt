/*
 * Builds and takes apart URL strings with Ktor's URLBuilder. The host-based with prefers an HTTPS
 * URL on the given host and falls back to the base-URL variant; the other helpers parse one string
 * and return a piece or a rewritten copy.
 */
package be.misafen.library.core.network

import be.misafen.library.core.logger.Logger

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

object URLUtils {

    /**
     * Keeps only the protocol, host and port of baseUrl. If building fails, an empty string is returned.
     */
    fun with(baseUrl: String, path: String): String {
        var result = ""
        val uri = Url(baseUrl)
        try {
            result = URLBuilder(uri.protocol, uri.host, uri.specifiedPort).takeFrom(path).buildString()
        } catch (_: Exception) {
        }
        return result
    }

    fun with(host: String, path: String, fallBackBaseUrl: String): String {
        val builder = URLBuilder(protocol = URLProtocol.HTTPS, host = host)
        if (builder.host.isNotEmpty()) {
            try {
                return builder.takeFrom(path).buildString()
            } catch (e: Exception) {
                Logger.e("Error with host: $host path: $path", e)
            }
        }
        // Reached both for an empty host and for a failed build, the latter after logging.
        return with(fallBackBaseUrl, path)
    }

    fun withHttps(urlString: String) =
        URLBuilder(urlString).apply { protocol = URLProtocol.HTTPS }.buildString()

    fun host(urlString: String): String = URLBuilder(urlString).host

    fun baseUrl(urlString: String): String = URLBuilder(urlString).apply {
        encodedPath = "/"
        fragment = ""
    }.buildString()

    fun relativePath(urlString: String): String = URLBuilder(urlString).encodedPath

    fun with(urlString: String, params: Map<String, String>) = URLBuilder(urlString).apply {
        // append keeps existing values, so a key already in the query gets a second value instead
        // of being replaced.
        params.entries.forEach { parameters.append(it.key, it.value) }
    }.buildString()
}
