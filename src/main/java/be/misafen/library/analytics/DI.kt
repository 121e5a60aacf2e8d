/*
 * Wires the app's analytics: the shared mediator, a manager that queries it, and two consumers
 * that are built as soon as the container starts, before any event is tracked.
 */
package be.misafen.library.analytics

import be.misafen.library.core.analytics.analyticsMediatorModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.singleton

val analyticsModule = DI.Module("analytics") {
    importOnce(analyticsMediatorModule)

    // A singleton, so every tracker asks the one mediator that the consumers were given.
    bind<AnalyticsManager>() with singleton { AnalyticsManager(instance()) }

    // Eager: the consumers register with the mediator when the container starts
    bind<GenericFirebaseAnalyticsConsumer>() with eagerSingleton { GenericFirebaseAnalyticsConsumer(instance()) }
    bind<GenericPianoAnalyticsConsumer>() with eagerSingleton { GenericPianoAnalyticsConsumer(instance(), instance()) }
}
