/*
 * Builds a Ktor HttpClient that treats non-success responses as errors, follows redirects and
 * decodes JSON. It installs the startup cookie plugin only when constant cookies are configured,
 * and adds logging only when the network logging dev flag is on.
 */
package be.misafen.library.core.network

import be.misafen.library.core.dev.DevFlag
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.ConstantCookiesStorage
import io.ktor.serialization.kotlinx.json.json

open class DefaultHttpClient(
    cookiesBuilder: CookiesBuilder,
    devFlagManager: DevFlagsManager,
    deviceUtils: DeviceUtilsInterface
) : HttpClientInterface {

    /**
     * The client is built while this object is constructed, so configure runs once, here.
     */
    override val client = HttpClient { configure(cookiesBuilder, devFlagManager, this, deviceUtils) }

    override fun configure(
        cookiesBuilder: CookiesBuilder,
        devFlagManager: DevFlagsManager,
        config: HttpClientConfig<*>,
        deviceUtils: DeviceUtilsInterface
    ) {
        // The interface's own configuration is applied first. The settings below are applied after
        // it.
        super.configure(cookiesBuilder, devFlagManager, config, deviceUtils)

        config.apply {
            // Makes Ktor throw for non-2xx responses instead of returning them.
            expectSuccess = true

            followRedirects = true
            install(ContentNegotiation) {
                json()
            }

            // Reset cookies at startup
            cookiesBuilder.constantCookies.takeIf { it.isNotEmpty() }?.let {
                install(CustomHttpCookies) {
                    // The configured cookies become a fixed storage that the plugin sends with
                    // matching requests.
                    storage = ConstantCookiesStorage(*it.toTypedArray())
                }
            }

            // Add network logging
            if (devFlagManager.isEnabled(DevFlag.NETWORK_LOGGING)) {
                installLogging()
            }
        }
    }
}
