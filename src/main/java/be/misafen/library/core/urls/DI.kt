/*
 * Binds one UrlsMediator for the container, shared by every URL consumer.
 */
package be.misafen.library.core.urls

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

val urlsMediatorModule = DI.Module("urlsMediator") {
    bind<UrlsMediator>() with singleton { UrlsMediator() }
}
