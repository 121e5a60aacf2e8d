/*
 * Exposes a ktor client together with a setup step that implementations run on their client
 * configuration.
 */
package be.misafen.library.core.network

import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.UserAgent

/** A configured ktor client. */
interface HttpClientInterface {
    val client: HttpClient

    /** What every client of the libraries does: it names the app and device in its User-Agent. */
    fun configure(
        cookiesBuilder: CookiesBuilder,
        devFlagManager: DevFlagsManager,
        config: HttpClientConfig<*>,
        deviceUtils: DeviceUtilsInterface,
    ) {
        // The default installs only the User-Agent plugin; an override drops it unless the
        // override calls this default.
        config.install(UserAgent) { agent = deviceUtils.getUserAgent() }
    }
}
