/*
 * Sends each analytics event to the registered AnalyticsTracker list in the order the trackers
 * were added; event-based calls first build parameters through AnalyticsManager.
 */
package com.telritec.mobile.clones.logic.analytic

import be.misafen.library.analytics.AnalyticsManager
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.logger.Logger

class Tracker(private val analyticsManager: AnalyticsManager) {

  private var trackers = mutableListOf<AnalyticsTracker>()

  fun add(tracker: Any) {

    // Anything else is ignored without error.
    if (tracker is AnalyticsTracker) {
      trackers.add(tracker)
    }
  }

  fun track(event: EventInterface, vararg input: Any?) {

    val parameters = try {
      analyticsManager.parametersInputList(event, input.asList())
    } catch (t: Throwable) {
      Logger.e("tracking: Failed to create parameters for the event(${event.eventName}, ${event.screenClass}) with input: ${input.joinToString()}. Cause: ", t)
      emptyMap()
    }

    trackers.forEach { it.track(event, parameters) }
  }

  fun track(customName: String, parameters: Map<String, Any>) {

    trackers.forEach { it.track(customName, parameters) }
  }
}
