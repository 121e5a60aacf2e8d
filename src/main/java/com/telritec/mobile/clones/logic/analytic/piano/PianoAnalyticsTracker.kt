/*
 * Forwards app analytics events to Piano. track sends an event only when it implements
 * PianoEventInterface, building a Piano Event named after it with one property per parameter;
 * every other event, and every custom-named event, is dropped.
 */
package com.telritec.mobile.clones.logic.analytic.piano

import android.content.Context
import android.util.Log

import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.PianoEventInterface

import com.telritec.mobile.clones.logic.analytic.AnalyticsTracker

import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class PianoAnalyticsTracker(
    context: Context,
    private val pianoAnalytics: PianoAnalytics
) : AnalyticsTracker, DIAware {

    companion object {
        private const val DEBUG_ENABLED = false
    }

    private var trackingEventParams: Map<String, Any>? = null
    override val di by closestDI(context)

    private fun tryBuildingEvent(eventName: String, parameters: Map<String, *>): Event {
        val eventBuilder = Event.Builder(eventName)
        for ((key, value) in parameters) {
            // Each value is turned into text. For example, {"nodeid" to 42} becomes property
            // nodeid = "42", and a null value becomes the text "null".
            eventBuilder.properties(Property(PropertyName(key), value.toString()))
        }
        return eventBuilder.build()
    }

    override fun track(event: EventInterface, parameters: Map<String, *>) {
        // Events that are not PianoEventInterface are ignored here without error.
        if (event is PianoEventInterface) {
            pianoAnalytics.sendEvents(tryBuildingEvent(event.eventName, parameters))
            Log.d("testApplicationsFr", "Piano track -> $pianoAnalytics : $parameters ")
            log("${event.eventName} - $parameters")
        }
    }

    private fun log(tag: String) {}

    override fun track(customName: String, parameters: Map<String, *>) {
        // Custom events are not sent to Piano.
    }
}
