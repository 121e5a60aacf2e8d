/*
 * Builds the user library's container from userSSOModule with two overrides. The
 * DeviceUtilsInterface delegates to a real DeviceUtils but takes its time from now, 1000 by
 * default. The UserHttpClient uses a Ktor MockEngine that answers every SSO call through sso. now
 * is called on each getCurrentTime, so a test can move the clock.
 */
package be.misafen.library.user

import be.misafen.library.core.device.DeviceUtils
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.user.rest.sso.UserHttpClient
import be.misafen.library.user.rest.sso.UserHttpClientInterface
import be.misafen.library.user.rest.sso.userSSOModule
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** The app's user module, with the SSO answered by [sso] and the device's clock read from [now]. */
fun userDI(now: () -> Long = { 1000L }, sso: MockRequestHandler) = DI {
    import(userSSOModule)
    bind<DeviceUtilsInterface>(overrides = true) with singleton {
        object : DeviceUtilsInterface by DeviceUtils() { override fun getCurrentTime() = now() }
    }
    bind<UserHttpClientInterface>(overrides = true) with singleton { UserHttpClient(instance(), instance(), instance(), MockEngine(sso)) }
}
