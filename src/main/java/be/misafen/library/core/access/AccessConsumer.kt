/*
 * Declares what an access-aware part of the app answers when AccessMediator polls it: the user's
 * status and services, cookies for requests, and the access type of the content it claims through
 * shouldHandle.
 */
package be.misafen.library.core.access

import be.misafen.library.core.access.entity.AccessStatus
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service

import io.ktor.http.Cookie

/**
 * A part of the app that knows about access: [AccessMediator] asks each one in turn. The defaults
 * say nothing (no status, no access, no services, no cookies).
 */
interface AccessConsumer {
    val accessStatus: AccessStatus?
        get() = null

    val hasValidAccess: Boolean
        get() = false

    val allServices: List<Service>
        get() = emptyList()

    /** Whether this consumer decides the access to [input] (an article, a newspaper…). */
    fun shouldHandle(vararg input: Any): Boolean

    /**
     * Suspends, so a consumer may look the answer up before replying; unlike the other members it
     * has no default.
     */
    suspend fun accessType(vararg input: Any): AccessType

    /**
     * Cookies for every request, whatever its URL, unlike cookiesFor, which depends on the URL.
     */
    val constantCookies: List<Cookie>
        get() = emptyList()

    fun cookiesFor(urlString: String): List<Cookie> = emptyList()

    fun cookiesStageFor(urlString: String): List<Cookie> = emptyList()
}
