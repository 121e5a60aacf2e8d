/*
 * Binds one AccessMediator for the process and a CookiesBuilder that reads its cookies from that
 * same mediator.
 */
package be.misafen.library.core.access

import be.misafen.library.core.network.CookiesBuilder
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val accessMediatorModule = DI.Module("accessMediator") {
    bind<AccessMediator>() with singleton { AccessMediator() }
    bind<CookiesBuilder>() with singleton { CookiesBuilder(instance()) }
}
