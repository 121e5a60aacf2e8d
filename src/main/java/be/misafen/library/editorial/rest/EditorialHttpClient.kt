/*
 * Builds the Ktor client for editorial requests on the given engine, which is OkHttp unless
 * another is passed in. It runs the shared configure of HttpClientInterface, then adds strict
 * status handling, JSON decoding with the shared JsonSerializer settings, an XML plugin that
 * parses SectionDetailsRSSDTO answers, cookies on every request and optional logging. All of this
 * configuration runs once, when client is created during construction.
 */
package be.misafen.library.editorial.rest

import be.misafen.library.core.dev.DevFlag
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.CookiesBuilder
import be.misafen.library.core.network.HttpClientInterface
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.network.installLogging
import be.misafen.library.core.xml.XMLPlugin
import be.misafen.library.editorial.rest.rss.SectionDetailsRSSHandler
import be.misafen.library.editorial.rest.rss.dto.SectionDetailsRSSDTO

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.typeInfo

/**
 * The client of the editorial requests: JSON answers (keys the app doesn't know are skipped), the
 * RSS feeds of the sections whose URL is an .xml file, and the access consumers' cookies on every
 * request. [engine] is the network, unless a test hands in another.
 */
open class EditorialHttpClient(
    private val cookiesBuilder: CookiesBuilder,
    private val devFlagManager: DevFlagsManager,
    private val deviceUtils: DeviceUtilsInterface,
    engine: HttpClientEngine = OkHttp.create(),
) : HttpClientInterface {

    /**
     * Initialised during construction, so configure runs once with the constructor's arguments and
     * the client lives as long as this object.
     */
    override val client = HttpClient(engine) { configure(cookiesBuilder, devFlagManager, this, deviceUtils) }

    override fun configure(
        cookiesBuilder: CookiesBuilder,
        devFlagManager: DevFlagsManager,
        config: HttpClientConfig<*>,
        deviceUtils: DeviceUtilsInterface,
    ) {
        // The shared setup runs first, so the settings below are layered on top of it.
        super.configure(cookiesBuilder, devFlagManager, config, deviceUtils)

        // Non-2xx responses throw instead of returning.
        config.expectSuccess = true
        // Responses are decoded with the same Json instance that the rest of the library uses.
        config.install(ContentNegotiation) { json(JsonSerializer.json) }
        // A new handler is created for each response because handlers keep per-document state.
        config.install(XMLPlugin.Feature) {
            // The map is keyed by the requested type, so only responses read as
            // SectionDetailsRSSDTO go through this handler.
            handlers[typeInfo<SectionDetailsRSSDTO>()] = { SectionDetailsRSSHandler() }
        }
        // Read on each request, so a stage cookie follows its dev flag.
        config.defaultRequest { cookiesBuilder.requestWithCookies(this) }

        // The flag is read once, when the client is built; toggling it later leaves this client
        // unchanged.
        if (devFlagManager.isEnabled(DevFlag.NETWORK_LOGGING)) {
            config.installLogging()
        }
    }
}
