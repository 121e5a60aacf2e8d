package be.misafen.library.core.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.Cookie
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.clone
import io.ktor.http.parseClientCookiesHeader
import io.ktor.http.setCookie
import io.ktor.util.AttributeKey
import io.ktor.utils.io.KtorDsl

import java.io.Closeable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A plugin storing cookies.
 * This configures the requests to add `Cookie` header from cookiesStorage and stores received `Set-Cookie` headers.
 *
 * Basically a custom version of [HttpCookies] which adds the feature to reset cookie storage at startup
 */
public class CustomHttpCookies constructor(
    private val storage: CookiesStorage,
    defaults: List<suspend CookiesStorage.() -> Unit>,
) : Closeable {

    /**
     * Launched at construction on the Unconfined dispatcher, so each default block starts at once
     * on the constructing thread and runs once per plugin instance, in registration order.
     */
    private val initializer: Job = GlobalScope.launch(Dispatchers.Unconfined) {
        defaults.forEach { it(storage) }
    }

    public suspend fun get(requestUrl: Url): List<Cookie> {
        // Waits for the default blocks, so no request reads storage before they have finished.
        initializer.join()
        return storage.get(requestUrl)
    }

    /**
     * Reads `Cookie` header and saves values to the storage.
     */
    internal suspend fun captureHeaderCookies(requestBuilder: HttpRequestBuilder) {
        // Builds from a copy so the builder's own URL is left untouched.
        val requestUrl = requestBuilder.url.clone().build()
        val requestCookies =
            requestBuilder.headers[HttpHeaders.Cookie] ?: return

        val cookies = parseClientCookiesHeader(requestCookies)
            .map { (key, value) -> Cookie(key, value) }

        for (cookie in cookies) {
            storage.addCookie(requestUrl, cookie)
        }
    }

    /**
     * Renders cookies from storage into `Cookie` header.
     */
    internal suspend fun sendCookiesWith(requestBuilder: HttpRequestBuilder) {
        val requestUrl = requestBuilder.url.clone().build()
        get(requestUrl).takeIf { it.isNotEmpty() }?.let { cookies ->
            requestBuilder.headers[HttpHeaders.Cookie] = renderClientCookies(cookies)
        } ?: run {
            // When storage yields nothing, any header set by the caller is dropped, so the header
            // always matches storage.
            requestBuilder.headers.remove(HttpHeaders.Cookie)
        }
    }

    /**
     * Parse cookies from `Set-Cookie` headers and stores values to the storage.
     */
    internal suspend fun saveCookiesFrom(response: HttpResponse) {
        // Received cookies are stored against the request URL, not a redirect target.
        val requestUrl = response.request.url
        response.setCookie().forEach { cookie ->
            storage.addCookie(requestUrl, cookie)
        }
    }

    override fun close() {
        storage.close()
    }

    @KtorDsl
    public class Config {
        public var storage: CookiesStorage = AcceptAllCookiesStorage()
        private val defaults = mutableListOf<suspend CookiesStorage.() -> Unit>()

        /**
         * Blocks run against the storage once, when the plugin is built.
         */
        public fun default(block: suspend CookiesStorage.() -> Unit) {
            defaults.add(block)
        }

        internal fun build(): CustomHttpCookies = CustomHttpCookies(storage, defaults)
    }

    public companion object : HttpClientPlugin<Config, CustomHttpCookies> {
        override val key: AttributeKey<CustomHttpCookies> = AttributeKey("CustomHttpCookies")

        override fun prepare(block: Config.() -> Unit): CustomHttpCookies {
            val config = Config().apply(block)
            return config.build()
        }

        override fun install(plugin: CustomHttpCookies, scope: HttpClient) {
            // Capture runs before send so cookies set by hand on the request go into storage first
            // and come back in the rendered header.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.captureHeaderCookies(context)
                plugin.sendCookiesWith(context)
            }
            scope.sendPipeline.intercept(HttpSendPipeline.State) {
                plugin.saveCookiesFrom(context.response)
            }
        }
    }
}
