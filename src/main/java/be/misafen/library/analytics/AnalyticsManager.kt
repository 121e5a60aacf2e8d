package be.misafen.library.analytics

import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface

/** What the app's trackers ask for an event: its parameters, from every consumer that handles it. */
class AnalyticsManager(private val analyticsMediator: AnalyticsMediator) {

    /** [input] is what the tracking call passed; null items are dropped. */
    fun parametersInputList(event: EventInterface, input: List<Any?>): Map<String, Any> =
        analyticsMediator.parameters(event, input.filterNotNull())
}
