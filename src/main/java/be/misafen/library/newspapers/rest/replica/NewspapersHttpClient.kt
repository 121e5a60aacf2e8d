/*
 * Supplies the HTTP client for newspaper requests. Building the client runs configure on its
 * settings, which adds XML parsing of list responses, cookies on every request and optional
 * logging on top of the shared setup from the interface.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.core.dev.DevFlag
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.CookiesBuilder
import be.misafen.library.core.network.HttpClientInterface
import be.misafen.library.core.network.installLogging
import be.misafen.library.core.xml.XMLParser
import be.misafen.library.core.xml.XMLParserInterface
import be.misafen.library.core.xml.XMLPlugin
import be.misafen.library.newspapers.rest.replica.dto.NewspaperDTO

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.util.reflect.typeInfo

internal open class NewspapersHttpClient(
    private val cookiesBuilder: CookiesBuilder,
    private val devFlagManager: DevFlagsManager,
    private val deviceUtils: DeviceUtilsInterface,
    private val xmlParserProvider: () -> XMLParserInterface,
) : HttpClientInterface {

    override val client = HttpClient {
        configure(cookiesBuilder, devFlagManager, this, deviceUtils)
    }

    override fun configure(
        cookiesBuilder: CookiesBuilder,
        devFlagManager: DevFlagsManager,
        config: HttpClientConfig<*>,
        deviceUtils: DeviceUtilsInterface,
    ) {
        super.configure(cookiesBuilder, devFlagManager, config, deviceUtils)

        config.install(XMLPlugin.Feature) {
            parser = XMLParser()
            // Each response read as List<NewspaperDTO> gets a new handler from this factory, so
            // the handler's state does not carry over between calls.
            handlers[typeInfo<List<NewspaperDTO>>()] = { NewspapersXMLHandler() }
        }
        config.defaultRequest { cookiesBuilder.requestWithCookies(this) }

        // Request logging is added only if the network logging dev flag is on when the client is
        // built.
        if (devFlagManager.isEnabled(DevFlag.NETWORK_LOGGING)) {
            config.installLogging()
        }
    }

}
