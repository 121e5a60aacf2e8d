/*
 * Lets managers take the client without knowing how it is configured.
 */
package be.misafen.library.user.rest.sso

import io.ktor.client.HttpClient

/** The HTTP client that the user rest managers send their requests with. */
interface UserHttpClientInterface {
    fun getClient(): HttpClient
}
