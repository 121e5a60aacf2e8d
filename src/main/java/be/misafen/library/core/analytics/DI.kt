/*
 * Binds one AnalyticsMediator for the container, so every consumer and the manager share it.
 */
package be.misafen.library.core.analytics

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

val analyticsMediatorModule = DI.Module("analyticsMediator") {
    bind<AnalyticsMediator>() with singleton { AnalyticsMediator() }
}
