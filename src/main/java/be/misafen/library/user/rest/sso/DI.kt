/*
 * Wires the SSO flavour of the user library into Kodein: it imports the shared user module once,
 * binds one signature builder, one signed HTTP client and one SSO rest manager, each filled from
 * instances bound elsewhere, then imports the consumers module once.
 */
package be.misafen.library.user.rest.sso

import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.user.userConsumersModule
import be.misafen.library.user.userModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** The user library on the SSO: the app's module for it. */
val userSSOModule = DI.Module("user-sso") {

    importOnce(userModule)

    // One signature builder: the rest manager's sync sets the clock offset that it signs with.
    bind<SignatureBuilder>() with singleton { SignatureBuilder(instance(), instance()) }

    bind<UserHttpClientInterface>() with singleton { UserHttpClient(instance(), instance(), instance()) }

    bind<UserRestManager>() with singleton {
        SSORestManager(http = instance(), signatureBuilder = instance(), userConfig = instance(), purchaseConfig = instance(), deviceUtils = instance())
    }

    importOnce(userConsumersModule)
}
