/*
 * Builds one Ktor client per instance, on OkHttp unless another engine is passed, and hands it out
 * through getClient. The signing interceptor is added to the HttpSend plugin only after the client
 * is configured, and every request this client sends passes through it.
 */
package be.misafen.library.user.rest.sso

import be.misafen.library.core.dev.DevFlag
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.network.installLogging

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.serialization.kotlinx.json.json

/**
 * The SSO's client: JSON answers, a non-2xx answer throws (the rest manager reads 4xx bodies from
 * the exception), and every request is signed by [SignatureBuilder] as it is sent.
 */
class UserHttpClient(
    signatureBuilder: SignatureBuilder,
    devFlagsManager: DevFlagsManager,
    deviceUtils: DeviceUtilsInterface,
    engine: HttpClientEngine = OkHttp.create(),
) : UserHttpClientInterface {

    private val client = HttpClient(engine) {
        expectSuccess = true
        install(UserAgent) { agent = deviceUtils.getUserAgent() }
        install(ContentNegotiation) { json(JsonSerializer.json) }
        // The flag is read once, when the client is built; switching it later leaves this client
        // unchanged.
        if (devFlagsManager.isEnabled(DevFlag.NETWORK_LOGGING)) installLogging()
    }.also { it.plugin(HttpSend).intercept(SignedRequestSender(signatureBuilder)) }

    override fun getClient() = client
}
